package positions;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the holder of a byte position an extractor asks to seek to. */
public final class PositionHolder {
  public long position;
}
