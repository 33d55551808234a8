package seeking;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: an input read by a timestamp seeker, whose peek offset a search resets. */
public abstract class ExtractorInput {
  public long position;
  public int bufferOffset;

  /** Skips {@code length} bytes and advances the position by them. */
  public abstract void skipFully(int length);
}
