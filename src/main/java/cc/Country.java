package cc;

/**
 * A country entry with the value that app.addresses.DescendingValueComparator orders by (largest
 * first).
 */
public final class Country {
    public final Comparable sortValue;

    public Country(Comparable sortValue) {
        this.sortValue = sortValue;
    }
}
