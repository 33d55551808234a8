package seeking;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the converter from a seek time to the target value a timestamp seeker looks for. */
public interface SeekTable {
  long toTargetTime(long timeUs);
}
