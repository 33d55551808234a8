/*
 * Walks an array from index 0 upward and hands back each element once.
 */
package iterators;

import iteration.BaseIterator;

public final class ArrayIterator extends BaseIterator {
    public int position;
    public final Object[] items;

    public ArrayIterator(Object[] items) {
        super();
        this.items = items;
        this.position = 0;
    }

    @Override
    public Object nextValue() {
        // Returns the element at position and then advances; a call past the end throws
        // ArrayIndexOutOfBoundsException.
        return this.items[this.position++];
    }

    @Override
    public boolean hasNext() {
        return this.position < this.items.length;
    }
}
