/*
 * Base for exceptions that skip stack-trace capture by overriding fillInStackTrace.
 */
package barcode;

public abstract class LightweightException extends Exception {
   /**
    * True when the surefire.test.class.path system property is set in this JVM.
    */
   public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
   public static final StackTraceElement[] noStackTrace = new StackTraceElement[0];

   @Override
   public final synchronized Throwable fillInStackTrace() {
      return null;
   }
}
