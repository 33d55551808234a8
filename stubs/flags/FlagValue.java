package flags;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the counters of an enabled or disabled renderer. */
public final class FlagValue {}
