/*
 * String wrapper with value-based equality, so two keys holding equal text match in hash-based
 * collections. value must be non-null, because equals and hashCode dereference it.
 */
package app.json;

import java.io.Serializable;

public final class NamedKey implements Serializable {
    public final String value;

    public NamedKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        return (obj instanceof NamedKey) && this.value.equals(((NamedKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
