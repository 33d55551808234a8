/*
 * Immutable pairing of a value with an int index; the constructor takes the value first.
 */
package app.compose.components;

public final class IndexedValue2 {
    public final int index;
    public final Object value;

    public IndexedValue2(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
