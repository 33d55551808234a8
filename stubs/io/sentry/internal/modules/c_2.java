package io.sentry.internal.modules;

import Fk.e_2;
import Fk.h_2;
import java.io.IOException;
import upstream.ByteSource;
import upstream.ReadFailedException;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the data source that wraps another and counts what it reads (StatsDataSource). */
public final class c_2 implements ByteSource {
  public final h_2 b;
  public long bytesRead;

  public c_2(h_2 source) {
    this.b = source;
  }

  /** Opens the wrapped source. */
  public long I(e_2 spec) throws IOException {
    return b.open(spec);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws ReadFailedException {
    try {
      int read = b.read(buffer, offset, length);
      if (read != -1) {
        bytesRead += read;
      }
      return read;
    } catch (IOException e) {
      ReadFailedException failure = new ReadFailedException(e.getMessage());
      failure.initCause(e);
      throw failure;
    }
  }

  /** Closes the wrapped source. */
  public void v() throws IOException {
    b.close();
  }
}
