/*
 * Pins small model rules that need no resources: font names mapping to FontType, the fallback for
 * unconfigured screen styles, the required fields of a filter group, and the line count of a label
 * theme.
 */
package com.dorravex.model.config

import com.dorravex.model.api.filter.FilterGroup
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelRulesTest {
    @Test
    fun fontNamesFallBackToRegularAndEveryFontTypeReadsBack() {
        // Only recognised names map to their FontType; "Bold" and "condensed" are not recognised
        // and fall back to Regular.
        assertEquals(FontType.SecondaryBold, "secondaryBold".toFontType())
        assertEquals(FontType.Regular, "Bold".toFontType())
        assertEquals(FontType.Regular, "condensed".toFontType())
        // Round trip for every entry: toStringValue followed by toFontType must give back the same
        // FontType.
        FontType.entries.forEach { assertEquals(it, it.toStringValue().toFontType()) }
    }

    @Test
    fun unconfiguredScreenStyleFallsBackToHypatiaOrUnknown() {
        // Only Basket has a configured style, so any other screen goes to the fallback path.
        val info = InfoConfig(screenConfigurations = mapOf(ScreenConfigurations.Basket to VennStyles.Euler))
        assertEquals(VennStyles.Euler, VennStyles.getStyle(info, ScreenConfigurations.Basket))
        assertEquals(VennStyles.Hypatia, VennStyles.getStyle(info, ScreenConfigurations.LoginScreen))
        // useDefault = true changes the fallback for an unconfigured screen from Hypatia to
        // Unknown.
        assertEquals(VennStyles.Unknown, VennStyles.getStyle(info, ScreenConfigurations.LoginScreen, useDefault = true))
    }

    @Test
    fun filterGroupNeedsEveryFieldButDefaultsIsDefault() {
        val group = defaultJson.decodeFromString(
            FilterGroup.serializer(),
            """{"id":"c","title":"Colour","type":"list","filters":[{"name":"Red","value":"red"}]}""",
        )
        assertFalse(group.filters.single().isDefault)
        // The JSON leaves out title. kotlinx reports a missing required field with a
        // SerializationException, which is an IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            defaultJson.decodeFromString(FilterGroup.serializer(), """{"id":"c","type":"list","filters":[]}""")
        }
    }

    @Test
    fun zeroLinesMeansOneLine() {
        // maxLine turns a numberOfLines of 0 into 1 and passes other counts through unchanged.
        assertEquals(1, LabelTheme(numberOfLines = 0).maxLine)
        assertEquals(3, LabelTheme(numberOfLines = 3).maxLine)
    }
}
