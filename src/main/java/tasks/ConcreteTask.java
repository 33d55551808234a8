/*
 * Final task whose execute does nothing; its constructor just forwards to BaseTask.
 */
package tasks;

import app.bridge2.TypedHolder;

public final class ConcreteTask extends BaseTask {
    public ConcreteTask(TypedHolder holder, int value) {
        super(holder, value);
    }

    @Override
    public final void execute() {
    }
}
