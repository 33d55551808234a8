/*
 * A key whose equality and hash both use name, tag and level, so equal keys always hash alike in
 * hash-based maps and sets.
 */
package app.ui5

import support.CodeHelpers

class CacheKey(
    val name: String,
    val tag: String?,
    val level: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || CacheKey::class.java != other.javaClass) return false
        other as CacheKey
        return name == other.name && tag == other.tag && level == other.level
    }

    override fun hashCode(): Int {
        // A null tag adds zero; for example, name hash 1, null tag and level 2 give (31 + 0) * 31
        // + 2 = 963.
        val seed = (name.hashCode() * 31 + (tag?.hashCode() ?: 0)) * 31
        return seed + level.hashCode()
    }
}
