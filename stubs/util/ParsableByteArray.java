package util;

import java.util.Arrays;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a growable byte array that values are written to, big-endian. */
public final class ParsableByteArray {
  public byte[] data = new byte[0];
  public int limit;

  public void writeInt(int value) {
    if (limit + 4 > data.length) {
      data = Arrays.copyOf(data, Math.max(16, 2 * (limit + 4)));
    }
    data[limit++] = (byte) (value >>> 24);
    data[limit++] = (byte) (value >>> 16);
    data[limit++] = (byte) (value >>> 8);
    data[limit++] = (byte) value;
  }
}
