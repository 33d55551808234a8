package extractor;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the one or two seek points around a time. */
public final class SeekPoints {
  public final SeekPoint first;
  public final SeekPoint second;

  public SeekPoints(SeekPoint first, SeekPoint second) {
    this.first = first;
    this.second = second;
  }
}
