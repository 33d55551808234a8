/*
 * Yields each source element after passing it through the mapper, one per call, and ends exactly
 * when the source ends.
 */
package iterators;

import java.util.Iterator;

import functional.Mapper;
import iteration.BaseIterator;

public final class MappingIterator extends BaseIterator {
    public final Iterator source;
    public final Mapper mapper;

    public MappingIterator(Iterator source, Mapper mapper) {
        super();
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object nextValue() {
        return this.mapper.apply(this.source.next());
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
