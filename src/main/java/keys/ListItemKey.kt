package keys

/**
 * A lazy list's key function over [items]: the key of the item at an index is [selector]'s key of
 * it. [kind] is unused (always 1).
 */
class ListItemKey(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val selector: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
