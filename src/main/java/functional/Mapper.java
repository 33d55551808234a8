package functional;

/**
 * Maps one value to another (iterators.MappingIterator applies it to each element).
 */
public interface Mapper {
    Object apply(Object value);
}
