/*
 * Checks that ScreenConfigurationsSerializer reads and writes screens by their serial names in
 * plain Json, and maps any unrecognised name to Unknown.
 */
package com.dorravex.model.config

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenConfigurationsTest {
    @Test
    fun screenNamesDecodeByTheirSerialNameAndUnknownOnesFallBack() {
        // The third name matches no screen, so it decodes to Unknown instead of making the whole
        // list fail.
        val screens = Json.decodeFromString(ListSerializer(ScreenConfigurationsSerializer), """["basket","productPageCTA","noSuchScreen"]""")
        assertEquals(listOf(ScreenConfigurations.Basket, ScreenConfigurations.ProductPageCTA, ScreenConfigurations.Unknown), screens)
        // Encoding writes the camel-case serial name as a JSON string, quotes included.
        assertEquals("\"wishlistGridCell\"", Json.encodeToString(ScreenConfigurationsSerializer, ScreenConfigurations.WishlistGridCell))
    }
}
