package common;

import flags.FlagValue;
import player.VideoSize;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the audio renderer's event listener. */
public interface AudioRendererListener {
  void onAudioEnabled(FlagValue counters);

  void onAudioSessionId(int audioSessionId);

  void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

  void onAudioInputFormatChanged(VideoSize format);

  void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedbackMs);

  void onAudioDisabled(FlagValue counters);
}
