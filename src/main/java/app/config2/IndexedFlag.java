/*
 * Holds an immutable pair of an int index and a boolean flag.
 */
package app.config2;

public final class IndexedFlag {
    public final int index;
    public final boolean flag;
    public IndexedFlag(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
