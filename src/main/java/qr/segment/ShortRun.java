/*
 * Writes a fixed value in width bits; both the value and the width are stored as short.
 */
package qr.segment;

import com.google.zxing.common.BitArray;

public final class ShortRun extends Segment {
  public final short value;
  public final short width;

  public ShortRun(Segment previous, int value, int width) {
    super(previous);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public final void write(BitArray writer, byte[] input) {
    writer.appendBits(value, width);
  }

  @Override
  public final String toString() {
    int min = (1 << width) - 1, max = 1 << width;
    // The extra leading bit keeps leading zeros and is cut off again
    String s = Integer.toBinaryString(max | (value & min));
    return "<" + s.substring(1) + ">";
  }
}
