package player;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a playback error; type 0 is a source error. */
public final class PlaybackException extends Exception {
  public final int type;

  public PlaybackException(int type, Throwable cause) {
    super(cause);
    this.type = type;
  }
}
