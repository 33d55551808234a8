/*
 * Contract for rendering text as a BitMatrix of a given barcode format and size, with a map of
 * optional hints.
 */
package barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

public interface BarcodeWriter {
   BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints);
}
