/*
 * Describes one candidate encoding in progress: the newest segment of its chain, the current mode,
 * the count of bytes in the open byte run and the bit cost so far. Each operation returns a new
 * state with segments added, so states can be extended independently and compared with
 * isCheaperThan. flush closes the open run into a ByteRun.
 */
package qr.segment;

import static barcode.EncoderTables.ENCODE_TABLE;
import static barcode.EncoderTables.MODE_NAMES;
import static barcode.EncoderTables.SWITCH_TABLE;

public final class EncodingState {
  public static final EncodingState INITIAL = new EncodingState(Segment.EMPTY, 0, 0, 0);
  public final Segment segment;
  public final int mode;
  public final int bytes;
  public final int bits;
  public final int extraBits;

  public EncodingState(Segment segment, int mode, int bytes, int bits) {
    this.segment = segment;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
    // extraBits equals the header bits ByteRun.write emits for a run of this length: 10 for up to
    // 31 bytes, 20 for up to 62 and 21 beyond that.
    this.extraBits = bytes > 62 ? 21 : bytes > 31 ? 20 : bytes > 0 ? 10 : 0;
  }

  public final EncodingState advance(int index) {
    Segment obj = segment;
    int bits = this.bits, mod = mode;
    // From modes 4 and 2, latch to mode 0 first; table entries hold the bit width in the high 16 bits
    if ((mode == 4 || (mode == 2))) {
      int byteLatch = SWITCH_TABLE[mode][0];
      mod = 0;
      obj = new ShortRun(obj, 0xFFFF & byteLatch, byteLatch >> 16);
      bits += byteLatch >> 16;
    }
    // bits grows by each byte's 8 bits plus the change in header cost. The first byte and the 32nd
    // byte cost 18, the 63rd costs 9 and every other byte costs 8.
    int offset = bytes == 0 || bytes == 31 ? 18 : bytes == 62 ? 9 : 8;
    EncodingState state = new EncodingState(obj, mod, bytes + 1, bits + offset);

    // Reaching 2078 bytes closes the run at once, ending just after this byte.
    return state.bytes == 2078 ? state.flush(index + 1) : state;
  }

  public final EncodingState flush(int index) {
    if (bytes == 0) {
      return this;
    }
    Segment obj = segment;
    // index is one past the last byte, so the run starts bytes positions earlier.
    obj = new ByteRun(obj, index - bytes, bytes);
    return new EncodingState(obj, mode, 0, bits);
  }

  public final boolean isCheaperThan(EncodingState other) {
    int mod = SWITCH_TABLE[mode][other.mode];
    int latch = bits + (mod >> 16);
    // With fewer open bytes than other, the header gap is added; for example, 5 bytes against 40
    // adds 20 minus 10, which is 10. With more bytes than a non-empty other, 10 is added. Ties
    // count as cheaper.
    if (bytes < other.bytes) {
      latch += other.extraBits - this.extraBits;
    } else if (bytes > other.bytes && other.bytes > 0) {
      latch += 10;
    }
    return latch <= other.bits;
  }

  public final EncodingState switchMode(int newMode, int value) {
    Segment obj = segment;
    int bits = this.bits, mod = this.mode;
    if (newMode != mod) {
      int latch = SWITCH_TABLE[mod][newMode];
      obj = new ShortRun(obj, 0xFFFF & latch, latch >> 16);
      bits += latch >> 16;
    }
    // The value takes 4 bits in mode 2 and 5 bits in any other mode. The open byte count restarts
    // at 0.
    int width = newMode == 2 ? 4 : 5;
    obj = new ShortRun(obj, value, width);

    return new EncodingState(obj, newMode, 0, bits + width);
  }

  public final EncodingState addOffset(int target, int value) {
    int mode = this.mode;
    int offset = mode == 2 ? 4 : 5;
    int mod = ENCODE_TABLE[mode][target], bits = this.bits;
    Segment segment = this.segment;

    // The ENCODE_TABLE code uses the current mode's width, and the mode stays unchanged
    // afterwards.
    segment = new ShortRun(segment, mod, offset);
    segment = new ShortRun(segment, value, 5);

    return new EncodingState(segment, mode, 0, bits + offset + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", MODE_NAMES[mode], bits, bytes);
  }
}
