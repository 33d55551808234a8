/*
 * Declares a single-method transformation from one Object to another.
 */
package app.util.functional;

public interface ValueMapper {
        Object apply(Object value);
}
