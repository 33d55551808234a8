/*
 * Mutable single-object box. setValue writes under this instance's lock, but the public field can
 * also be written directly.
 */
package app.core.messages;

import kotlin.Unit;

public final class ValueHolder {

    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        synchronized (this) {
            this.value = value;
            Unit unit = Unit.INSTANCE;
        }
    }

    public ValueHolder() {}
}
