package g8;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import java.io.IOException;
import media.extractor.BufferedStreamReader;
import media.extractor.Extractor;
import media.source.clipping.ExtractorMediaPeriod;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the holder that picks the first extractor able to read an input (ExtractorHolder). */
public final class G0_2 {
  private final Extractor[] extractors;
  private Extractor extractor;

  public G0_2(Extractor... extractors) {
    this.extractors = extractors;
  }

  /** The extractor already chosen, or the first that sniffs the input, initialised with output. */
  public Extractor z(BufferedStreamReader input, ExtractorMediaPeriod output)
      throws IOException, InterruptedException {
    if (extractor != null) {
      return extractor;
    }
    for (Extractor candidate : extractors) {
      try {
        if (candidate.sniff(input)) {
          extractor = candidate;
          break;
        }
      } catch (java.io.EOFException e) {
        // The input ended before this extractor could decide; the next one is tried.
      } finally {
        input.bufferOffset = 0;
      }
    }
    if (extractor == null) {
      throw new UnrecognizedInputFormatException("None of the available extractors could read the stream.", null);
    }
    extractor.init(output);
    return extractor;
  }
}
