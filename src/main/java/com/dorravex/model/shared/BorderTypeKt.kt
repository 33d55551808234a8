/*
 * Only the exact lowercase "bottom" gives Bottom; anything else gives Box.
 */
package com.dorravex.model.shared

fun String.toBorderType(): BorderType {
    return when (this) {
        "bottom" -> BorderType.Bottom
        else -> BorderType.Box
    }
}
