package app.log;

import errors.DetailedException;
import errors.MessageException;

/**
 * Receives failures and messages to be logged; each method takes a different kind of error.
 */
public interface LogCallback {
    void logException(String message, Exception exception);

    void logDetailed(DetailedException detailedException);

    void logMessage(String message, MessageException messageException);

    void error(String message, Throwable throwable);
}
