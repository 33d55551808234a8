package upstream;

import java.io.IOException;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the error a data source read fails with. */
public class ReadFailedException extends IOException {
  public ReadFailedException(String message) {
    super(message);
  }
}
