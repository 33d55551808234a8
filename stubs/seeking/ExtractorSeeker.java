package seeking;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a seeker that probes an input for the timestamp nearest a target. */
public interface ExtractorSeeker {
  ExtractorSeekResult seek(ExtractorInput input, long targetTime);

  void reset();
}
