/*
 * Declares a single-method boolean test applied to one Object.
 */
package app.util.functional;

public interface ValuePredicate {
        boolean test(Object value);
}
