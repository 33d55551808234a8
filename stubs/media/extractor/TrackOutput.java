package media.extractor;

import decoding.MediaFormat;
import util.ParsableByteArray;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the output an extractor writes a track's samples to. */
public interface TrackOutput {
  void writeInt(int value, ParsableByteArray data);

  void onSelvoVioReady(MediaFormat format);

  void onSampleEnd(long timeUs, int flags, int size, int offset, CryptoInfo cryptoInfo);
}
