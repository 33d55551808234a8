package extractor;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the map from a time to the byte positions to seek to. */
public interface SeekMap {
  boolean isSeekable();

  long getDurationUs();

  SeekPoints getSeekPoints(long timeUs);
}
