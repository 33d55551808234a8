package upstream;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a source of bytes (DataSource). */
public interface ByteSource {
  /** Reads up to {@code length} bytes into {@code buffer}; -1 at the end of the input. */
  int read(byte[] buffer, int offset, int length) throws ReadFailedException;
}
