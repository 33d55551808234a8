package Fk;

import android.net.Uri;
import java.io.IOException;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a source of media data (DataSource). */
public interface h_2 {
  /** Opens the source at the spec's position; the number of bytes left, or -1 if unknown. */
  long open(e_2 spec) throws IOException;

  int read(byte[] buffer, int offset, int length) throws IOException;

  /** The uri of the opened source. */
  Uri G();

  void close() throws IOException;
}
