package seeking;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the seek map of a binary search over timestamps. */
public final class TimeSeekMap {
  public final SeekTable seekTable;
  public final long durationUs;
  public final long minPosition;
  public final long minPositionUs;
  public final long maxPosition;
  public final long maxPositionUs;

  public TimeSeekMap(SeekTable seekTable, long durationUs, long minPosition, long minPositionUs,
      long maxPosition, long maxPositionUs) {
    this.seekTable = seekTable;
    this.durationUs = durationUs;
    this.minPosition = minPosition;
    this.minPositionUs = minPositionUs;
    this.maxPosition = maxPosition;
    this.maxPositionUs = maxPositionUs;
  }
}
