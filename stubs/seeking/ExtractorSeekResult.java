package seeking;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the result of one timestamp probe: its type (the TYPE_ values of
   media.extractor.SeekResult), time and byte position. */
public final class ExtractorSeekResult {
  public final int type;
  public final long timestampUs;
  public final long bytePosition;

  public ExtractorSeekResult(int type, long timestampUs, long bytePosition) {
    this.type = type;
    this.timestampUs = timestampUs;
    this.bytePosition = bytePosition;
  }
}
