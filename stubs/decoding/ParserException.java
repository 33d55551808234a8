package decoding;

import java.io.IOException;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the error of malformed media data. */
public class ParserException extends IOException {
  public ParserException(String message) {
    super(message);
  }
}
