/*
 * Immutable pairing of an arbitrary value with a boolean flag, both fixed at construction.
 */
package app.json;

import java.io.Serializable;

public final class TaggedValue implements Serializable {
    public final boolean flag;
    public final Object value;

    public TaggedValue(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
