package video;

import android.view.Surface;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.Format;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the video renderer's event listener. */
public interface VideoRendererListener {
  void onVideoEnabled(DecoderCounters counters);

  void onVideoDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

  void onVideoInputFormatChanged(Format format);

  void onDroppedFrames(int count, long elapsedMs);

  void onVideoSizeChanged(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees);

  void onRenderedFirstFrame(Surface surface);

  void onVideoDisabled(DecoderCounters counters);

  void onFrameRendered();
}
