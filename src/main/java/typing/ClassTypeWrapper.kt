package typing

import descriptors.BasketInfoBarLayout
import types.KotlinType

/**
 * A simple class type that only contains a [BasketInfoBarLayout]. [equals] and [hashCode] is derived from the held
 * [BasketInfoBarLayout].
 */
class ClassTypeWrapper(@JvmField val classDescriptor: BasketInfoBarLayout) : TypeWrapper {

    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        val otherClassWrapper = other as? ClassTypeWrapper
        // For a non-wrapper other the right side is null, which never equals the non-null
        // descriptor, so the result is false.
        return classDescriptor == otherClassWrapper?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString() = "Class{${classDescriptor.defaultType}}"
}
