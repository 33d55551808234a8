/*
 * Yields the source's elements in comparator order, but reads and sorts the whole source only on
 * the first hasNext or next call. After that, current holds the upcoming element and hasCurrent
 * says whether one exists. next returns that element and steps one further through the sorted
 * list; for example, a source of 3, 1, 2 in natural order gives 1, then 2, then 3.
 */
package iterators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import ordering.OrderComparator;

public final class SortedIterator implements Iterator {
    public final OrderComparator comparator;
    public Iterator sorted;
    public boolean isSorted;
    public final Iterator source;
    public boolean hasCurrent;
    public Object current;

    public SortedIterator(Iterator source, OrderComparator comparator) {
        super();
        this.source = source;
        this.comparator = comparator;
    }

    // On first use drains and sorts the source; then moves to the next sorted element.
    public final void sortAndAdvance() {
        if(!this.isSorted) {
            ArrayList list = new ArrayList();
            while(this.source.hasNext()) {
                list.add(this.source.next());
            }

            Collections.sort(list, this.comparator);
            this.sorted = list.iterator();
        }

        this.hasCurrent = this.sorted.hasNext();
        if(this.hasCurrent) {
            this.current = this.sorted.next();
        }
    }

    @Override
    public boolean hasNext() {
        if(!this.isSorted) {
            this.sortAndAdvance();
            // This is set only after the first sortAndAdvance, so that call sorts and every later
            // call from next just advances the sorted list.
            this.isSorted = true;
        }

        return this.hasCurrent;
    }

    @Override
    public Object next() {
        if(!this.isSorted) {
            this.hasNext();
        }

        if(!this.hasCurrent) {
            throw new NoSuchElementException();
        }

        Object result = this.current;
        this.sortAndAdvance();
        if(!this.hasCurrent) {
            // Drops the reference to the last element once the sorted list is exhausted.
            this.current = null;
        }

        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
