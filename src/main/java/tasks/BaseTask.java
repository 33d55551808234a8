/*
 * Abstract StorageTask that only forwards the holder and value to its parent.
 */
package tasks;

import app.bridge2.TypedHolder;

public abstract class BaseTask extends StorageTask {
    public BaseTask(TypedHolder holder, int value) {
        super(holder, value);
    }
}
