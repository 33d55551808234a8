package decoding;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a track's format, handed to a track output. */
public final class MediaFormat {}
