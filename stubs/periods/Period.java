package periods;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a period of a timeline, filled by the timeline. */
public final class Period {}
