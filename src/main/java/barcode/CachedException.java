/*
 * Holds one shared instance whose stack trace is set to the empty array at class load.
 */
package barcode;

public final class CachedException extends LightweightException {
   public static final CachedException INSTANCE = new CachedException();

   static {
      INSTANCE.setStackTrace(noStackTrace);
   }
}
