/*
 * Pairs an optional theme with the style it was resolved for.
 */
package com.dorravex.model.theme

data class ThemeStyle<T>(
    val theme: T?,
    val style: VennStyles,
)
