package listeners;

import video.DecoderCounters;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the metadata output's listener. */
public interface MetadataListener {
  void onMetadata(DecoderCounters metadata);
}
