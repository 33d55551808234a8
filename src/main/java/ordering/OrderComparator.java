package ordering;

import java.util.Comparator;

/**
 * The order iterators.SortedIterator sorts its elements in.
 */
public interface OrderComparator extends Comparator<Object> {
}
