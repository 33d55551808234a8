package player;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a video or audio input format. */
public final class VideoSize {}
