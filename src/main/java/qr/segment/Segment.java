/*
 * Forms a backward chain of output pieces, and each subclass appends its own bits to a BitArray.
 */
package qr.segment;

import com.google.zxing.common.BitArray;

public abstract class Segment {
  public static final ShortRun EMPTY = new ShortRun(null, 0, 0);
  public final Segment previous;

  public Segment(Segment obj) {
    previous = obj;
  }

  public abstract void write(BitArray writer, byte[] input);
}
