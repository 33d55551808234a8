/*
 * Writes a run of count input bytes, starting at start, as eight bits each. The bytes are preceded
 * by 0x1F in five bits and a length field.
 */
package qr.segment;

import com.google.zxing.common.BitArray;

public final class ByteRun extends Segment {
  public final int start;
  public final int count;

  public ByteRun(Segment previous, int start, int count) {
    super(previous);
    this.start = start;
    this.count = count;
  }

  @Override
  public final void write(BitArray writer, byte[] input) {
    for (int i = 0; i < count; i++) {
      // Header before the first byte, and again at byte 31 for runs of at most 62 bytes
      if (i == 0 || (i == 31 && count <= 62)) {
        writer.appendBits(0x1F, 5);
        // Example: count 40 writes 0x1F and 31 before byte 0, then 0x1F and 9 before byte 31.
        // Count 70 writes 0x1F and 39 in 16 bits only once.
        if (count > 62) {
          writer.appendBits(count - 31, 16);
        } else if (i == 0) {
          writer.appendBits(Math.min(count, 31), 5);
        } else {
          writer.appendBits(count - 31, 5);
        }
      }
      writer.appendBits(input[start + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + start + "::" + (start + count - 1) + ">";
  }
}
