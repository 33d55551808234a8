package barcode;

import com.google.zxing.common.BitMatrix;

import java.util.function.IntFunction;
import java.util.stream.IntStream;

/**
 * The ARGB pixels of one row of a barcode bitmap: black where the matrix has a module set, white
 * elsewhere, width pixels a row.
 */
public final class BarcodeRowPixels implements IntFunction<IntStream> {
   private final int width;
   private final BitMatrix matrix;

   public BarcodeRowPixels(int width, BitMatrix matrix) {
      this.width = width;
      this.matrix = matrix;
   }

   @Override
   public IntStream apply(int y) {
      return IntStream.range(0, width).map(x -> matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
   }
}
