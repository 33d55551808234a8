/*
 * Checked exception for module-loading failures, carrying a message and, optionally, the
 * underlying cause.
 */
package app.moduleloader;

public final class ModuleLoadException extends Exception {
    public ModuleLoadException(String message) {
        super(message);
    }

    public ModuleLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
