package iteration;

import java.util.Iterator;

/**
 * A read-only iterator whose subclasses supply the next element through nextValue.
 */
public abstract class BaseIterator implements Iterator {

    public abstract Object nextValue();

    @Override
    public final Object next() {
        return nextValue();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
