/*
 * Wraps hex text in a ColorConfig, leaving opacity at null.
 */
package com.dorravex.model.shared

fun colorFromHex(hex: String): ColorConfig =
    ColorConfig(hex)
