package functional;

/**
 * Tells whether a value passes (iterators.FilteringIterator keeps the elements that do).
 */
public interface Condition {
    boolean test(Object value);
}
