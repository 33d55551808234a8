package qr.segment;

import bits.BitSink;
import bits.BitWriter;
import galois.GaloisField;
import io.sentry.internal.debugmeta.c_2;

public abstract class CodeUtils {
  public static final int[] EMPTY_INTS = {};

  public static void markPositions(BitSink blocks, int offset, int radius) {
    // Every second ring around the centre
    for (int i = 0; i < radius; i += 2) {
      int min = offset - i, max = offset + i;
      for (int j = min; j <= max; j++) {
        blocks.set(j, min);
        blocks.set(j, max);
        blocks.set(min, j);
        blocks.set(max, j);
      }
    }
    int low = offset - radius;
    blocks.set(low, low);
    blocks.set(low + 1, low);
    blocks.set(low, low + 1);
    int high = offset + radius;
    blocks.set(high, low);
    blocks.set(high, low + 1);
    blocks.set(high, high - 1);
  }

  public static BitWriter interleave(BitWriter input, int blockSize, int wordSize) {
    int dataWords = input.size / wordSize, codeWords;

    c_2 ec;
    switch (wordSize) {
      case 4:
        ec = new c_2(GaloisField.GF16);
        break;
      case 6:
        ec = new c_2(GaloisField.GF64);
        break;
      case 8:
        ec = new c_2(GaloisField.GF256);
        break;
      case 10:
        ec = new c_2(GaloisField.GF1024);
        break;
      case 12:
        ec = new c_2(GaloisField.GF4096);
        break;

      default:
        throw new IllegalArgumentException(io.sentry.d_2.e(wordSize, "Unsupported word size "));
    }

    int total = blockSize / wordSize;
    codeWords = total - dataWords;
    int[] blocks = new int[total];
    for (int i = 0; i < dataWords; i++) {
      for (int b = 0, key = 0; b < wordSize; b++) {
        key |= input.getBit(i * wordSize + b) ? (1 << wordSize - b - 1) : 0;
        blocks[i] = key;
      }
    }
    ec.z(blocks, codeWords);

    int pads = blockSize % wordSize;
    BitWriter result = new BitWriter();
    result.writeBits(0, pads);
    for (int i = 0, e = blocks.length; i < e; i++) {
      result.writeBits(blocks[i], wordSize);
    }
    return result;
  }

  public static BitWriter pack(BitWriter result, int wordSize) {
    BitWriter writer = new BitWriter();
    int bits = result.size, words = wordSize, minMax = (1 << words) - 2;
    for (int i = 0; i < bits; i += words) {
      int key, beg = 0, end = beg;
      for (int b = 0; b < words; b++) {
        beg = (i + b < bits ? (result.getBit(i + b) ? 1 : 0) : 1);
        end |= beg << (words - 1 - b);
      }
      // Words whose leading bits are all equal get a complementary last bit; the replaced bit is read again
      if ((key = end & minMax) == minMax) {
        writer.writeBits(key, words);
        i--;
      } else if (key == 0) {
        i--;
        writer.writeBits(end | 1, words);
      } else writer.writeBits(end, words);
    }
    return writer;
  }
}
