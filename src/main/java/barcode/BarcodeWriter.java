package barcode;

import java.util.Map;

import matrix.BarcodeMatrix;

public interface BarcodeWriter {
   /**
    * Renders the contents as a matrix of the requested size; hints may adjust encoding options.
    */
   BarcodeMatrix encode(String contents, AddressApi format, int width, int height, Map hints);
}
