/*
 * Checked exception that can carry a message or none.
 */
package barcode;

public final class WriterException extends Exception {
   public WriterException() {
   }

   public WriterException(String message) {
      super(message);
   }
}
