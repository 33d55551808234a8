/*
 * Checked exception that carries a message together with the throwable that caused it.
 */
package app.exception;

public final class WrappedException extends Exception {
   public WrappedException(String message, Throwable cause) {
      super(message, cause);
   }
}
