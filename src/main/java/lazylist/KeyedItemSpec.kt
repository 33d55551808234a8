package lazylist

import lambda.ItemSpec
import v0.b_2

/**
 * Only key and type are exposed. content and saveableState are just held.
 */
class KeyedItemSpec(
    private val key: Function1<Any?, Any?>,
    private val content: Function2<Any?, Any?, Any?>,
    private val type: Function1<Any?, Any?>,
    private val saveableState: b_2,
) : ItemSpec {
    override fun getKey(): Function1<Any?, Any?> {
        return key
    }

    override fun getType(): Function1<Any?, Any?> {
        return type
    }
}
