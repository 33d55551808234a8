/*
 * Two serializable lock states, which kotlinx.serialization encodes by their lowercase constant
 * names.
 */
package com.dorravex.model.api.lock

import kotlinx.serialization.Serializable

@Serializable
enum class LockHeaderStatus {
    locked, unlocked
}
