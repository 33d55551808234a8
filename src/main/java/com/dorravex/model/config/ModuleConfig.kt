package com.dorravex.model.config

/**
 * Any unrecognised or misspelled name falls back to Regular instead of failing, so config typos
 * silently render in the regular font.
 */
fun String.toFontType(): FontType =
    when (this) {
        "regular" -> FontType.Regular
        "bold" -> FontType.Bold
        "italic" -> FontType.Italic
        "medium" -> FontType.Medium
        "light" -> FontType.Light
        "secondaryRegular" -> FontType.SecondaryRegular
        "secondaryBold" -> FontType.SecondaryBold
        "secondaryItalic" -> FontType.SecondaryItalic
        "secondaryMedium" -> FontType.SecondaryMedium
        "secondaryLight" -> FontType.SecondaryLight
        else -> FontType.Regular
    }

/**
 * Inverse of toFontType; the strings must stay identical to those keys, or a value written here
 * will not read back as the same FontType.
 */
fun FontType.toStringValue(): String =
    when (this) {
        FontType.Regular -> "regular"
        FontType.Bold -> "bold"
        FontType.Italic -> "italic"
        FontType.Medium -> "medium"
        FontType.Light -> "light"
        FontType.SecondaryRegular -> "secondaryRegular"
        FontType.SecondaryBold -> "secondaryBold"
        FontType.SecondaryItalic -> "secondaryItalic"
        FontType.SecondaryMedium -> "secondaryMedium"
        FontType.SecondaryLight -> "secondaryLight"
    }
