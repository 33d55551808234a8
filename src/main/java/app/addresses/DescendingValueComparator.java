/*
 * Orders Country objects by sortValue from highest to lowest by swapping the arguments to
 * compareValues.
 */
package app.addresses;

import java.util.Comparator;

import cc.Country;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Country) t2).sortValue, ((Country) t).sortValue);
    }
}
