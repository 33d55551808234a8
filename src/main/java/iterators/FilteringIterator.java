/*
 * Yields only the source elements that pass the predicate, looking ahead one element at a time.
 * hasNext pulls from the source until it finds a match and caches it, and peeked marks the cache
 * as valid. next hands out the cached match and clears peeked, so the following hasNext searches
 * again.
 */
package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

import functional.Condition;

public final class FilteringIterator implements Iterator {
    public final Iterator source;
    public final Condition predicate;
    public boolean peeked;
    public Object current;
    public boolean hasCurrent;

    public FilteringIterator(Iterator source, Condition predicate) {
        super();
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        if(!this.peeked) {
            this.hasCurrent = false;
            while(this.source.hasNext()) {
                this.current = this.source.next();
                if(!this.predicate.test(this.current)) {
                    continue;
                }

                this.hasCurrent = true;
                break;
            }

            // This is set even when no match turned up, so repeated hasNext calls at the end do
            // not touch the drained source again.
            this.peeked = true;
        }

        return this.hasCurrent;
    }

    @Override
    public Object next() {
        if(!this.peeked) {
            this.hasCurrent = this.hasNext();
        }

        if(!this.hasCurrent) {
            throw new NoSuchElementException();
        }

        this.peeked = false;
        return this.current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
