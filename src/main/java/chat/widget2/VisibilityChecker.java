/*
 * Single-method contract that reports, as a boolean, whether something is currently shown.
 */
package chat.widget2;

public interface VisibilityChecker {
    boolean isShown();
}
