package common;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.Format;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the audio renderer's event listener. */
public interface AudioRendererListener {
  void onAudioEnabled(DecoderCounters counters);

  void onAudioSessionId(int audioSessionId);

  void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

  void onAudioInputFormatChanged(Format format);

  void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedbackMs);

  void onAudioDisabled(DecoderCounters counters);
}
