/*
 * Four reporting callbacks: three take a message with an exception or throwable, and onResult
 * takes only a DetailedException.
 */
package app.log;

import errors.DetailedException;
import errors.MessageException;

public interface LogCallback {
    void onException(String message, Exception exception);

    void onResult(DetailedException detailedException);

    void onEvent(String message, MessageException messageException);

    void error(String message, Throwable throwable);
}
