package app.addresses;

import java.util.Comparator;

import cc.Country;
import io.Comparisons;

/**
 * Orders Country items by sortValue, largest first, by passing the arguments to Comparisons in
 * swapped order.
 */
public final class DescendingValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return Comparisons.compare(((Country) t2).sortValue, ((Country) t).sortValue);
    }
}
