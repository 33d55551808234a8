package player;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the playback speed and pitch. */
public final class PlaybackParameters {}
