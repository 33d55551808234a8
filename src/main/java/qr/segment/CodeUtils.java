/*
 * Provides static helpers over ZXing bit structures. markPositions sets square rings and corner
 * modules in a BitMatrix. interleave appends Reed-Solomon check words to a bit stream using the
 * matching ZXing Aztec Galois field. pack regroups bits into words so that no output word is all
 * zeros or all ones.
 */
package qr.segment;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public abstract class CodeUtils {
  public static final int[] EMPTY_INTS = {};

  public static void markPositions(BitMatrix blocks, int offset, int radius) {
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
    // Three modules go at the low-low corner, two at the high-low corner and one beside the
    // high-high corner.
    int low = offset - radius;
    blocks.set(low, low);
    blocks.set(low + 1, low);
    blocks.set(low, low + 1);
    int high = offset + radius;
    blocks.set(high, low);
    blocks.set(high, low + 1);
    blocks.set(high, high - 1);
  }

  public static BitArray interleave(BitArray input, int blockSize, int wordSize) {
    int dataWords = input.getSize() / wordSize, codeWords;

    ReedSolomonEncoder ec;
    switch (wordSize) {
      case 4:
        ec = new ReedSolomonEncoder(GenericGF.AZTEC_PARAM);
        break;
      case 6:
        ec = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_6);
        break;
      case 8:
        ec = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_8);
        break;
      case 10:
        ec = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_10);
        break;
      case 12:
        ec = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_12);
        break;

      default:
        throw new IllegalArgumentException(io.sentry.d_2.e(wordSize, "Unsupported word size "));
    }

    // For blockSize 100 and wordSize 8 there are 12 words. With 40 input bits, 5 are data words
    // and 7 become check words.
    int total = blockSize / wordSize;
    codeWords = total - dataWords;
    int[] blocks = new int[total];
    for (int i = 0; i < dataWords; i++) {
      for (int b = 0, key = 0; b < wordSize; b++) {
        key |= input.get(i * wordSize + b) ? (1 << wordSize - b - 1) : 0;
        blocks[i] = key;
      }
    }
    // encode fills the last codeWords entries of blocks with check words computed from the data
    // words in front of them.
    ec.encode(blocks, codeWords);

    // Leading zero pad bits make the output exactly blockSize bits long; in the example that is 4
    // pad bits plus 12 words of 8 bits.
    int pads = blockSize % wordSize;
    BitArray result = new BitArray();
    result.appendBits(0, pads);
    for (int i = 0, e = blocks.length; i < e; i++) {
      result.appendBits(blocks[i], wordSize);
    }
    return result;
  }

  public static BitArray pack(BitArray result, int wordSize) {
    BitArray writer = new BitArray();
    int bits = result.getSize(), words = wordSize, minMax = (1 << words) - 2;
    for (int i = 0; i < bits; i += words) {
      int key, beg = 0, end = beg;
      for (int b = 0; b < words; b++) {
        // Positions past the end of input read as 1, so a short last word is padded with ones.
        beg = (i + b < bits ? (result.get(i + b) ? 1 : 0) : 1);
        end |= beg << (words - 1 - b);
      }
      // Words whose leading bits are all equal get a complementary last bit; the replaced bit is read again
      if ((key = end & minMax) == minMax) {
        // With wordSize 6, input 11111 followed by x writes 111110, and the next word starts at x.
        writer.appendBits(key, words);
        i--;
      } else if (key == 0) {
        i--;
        writer.appendBits(end | 1, words);
      } else writer.appendBits(end, words);
    }
    return writer;
  }
}
