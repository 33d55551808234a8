/*
 * Holds a module's name, version and nested flag as a value type whose equality, hash and text
 * form cover all three fields; ModuleInfoSerializer builds it through the internal constructor
 * after decoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sdk.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ModuleInfoSerializer::class)
internal class ModuleInfo(
    val name: String,
    val version: String,
    val isNestedModule: Boolean
) {

    // Used by ModuleInfoSerializer; fails unless all three fields were decoded.
    @OptIn(InternalSerializationApi::class)
    internal constructor(name: String?, seen: Int, version: String?, isNestedModule: Boolean) : this(
        name.also {
            // Bits 1, 2 and 4 mark name, version and isNestedModule as decoded; this check runs
            // before the casts below, so a missing field raises a missing-field error rather than
            // a cast failure.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, ModuleInfoSerializer.descriptor)
            }
        } as String,
        version as String,
        isNestedModule
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleInfo) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (isNestedModule != other.isNestedModule) return false
        return true
    }

    /**
     * Standard 31-multiplier hash over the same three fields equals compares.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + isNestedModule.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModuleInfo(name=$name, version=$version, isNestedModule=$isNestedModule)"
    }

}
