/*
 * Checks that a sample store configuration and a sample product decode from JSON test resources
 * through the shared defaultJson instance, then walks the decoded objects. The first half covers
 * screen styles, tab bar items, one homepage and theme sections. The second half decodes a product
 * and checks the per-variation state derived from it. The product checks reuse the decoded
 * configuration, because isPreview takes it as an argument.
 */
package com.dorravex.model.config

import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.vlayout.VSpacer
import com.dorravex.model.vlayout.VStackImage
import com.dorravex.model.vlayout.VSubModule
import com.dorravex.model.vlayout.VTextBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.OrderFooterType

class InfoConfigDecodingTest {
    /**
     * Reads a classpath resource from the test resources root as text; the non-null assertion
     * makes a missing file fail the test with a NullPointerException rather than a decoding error.
     */
    private fun resource(name: String) = javaClass.getResource("/$name")!!.readText()

    @Test
    fun infoConfigDecodesItsThemeTabsPageAndProduct() {
        val info = defaultJson.decodeFromString(InfoConfig.serializer(), resource("info-config.json"))
        assertEquals("demo-store", info.storeKey)
        // An unknown screen name and an unknown style both fall back to Unknown.
        assertEquals(VennStyles.Einstein, VennStyles.getStyle(info, ScreenConfigurations.Basket))
        assertEquals(VennStyles.Unknown, info.screenConfigurations[ScreenConfigurations.OrderScreen])
        assertEquals(VennStyles.Euler, info.screenConfigurations[ScreenConfigurations.Unknown])

        // The non-null assertion makes the test fail early if the tab bar list is absent from the
        // JSON.
        val tabs = info.vennTabBarItems!!
        assertEquals(listOf(TabBarItemType.Home, TabBarItemType.Basket), tabs.map { it.tabBarType })
        assertEquals(VennTabBarItemBadge.BasketCount, tabs[1].badge)

        // single() also asserts that the resource holds exactly one homepage.
        val page = info.homepages.single()
        // Compares only the runtime classes of each row's attributes, so this also fixes the row
        // order: text box, spacer, nested sub-module, stacked image.
        assertEquals(
            listOf(VTextBox::class, VSpacer::class, VSubModule::class, VStackImage::class),
            page.map { it.newAttributes!!::class },
        )
        // The label theme comes from the text box through getLabelTheme, not from a plain field,
        // so these checks also cover how that method assembles it.
        val label = (page[0].newAttributes as VTextBox).getLabelTheme()
        assertEquals(listOf("bold", 18, "#112233"), label.textStyle.let { listOf(it.fontStyle, it.fontSize, it.textColor) })
        assertEquals(LabelAlignment.Start, label.textAlignment)
        assertEquals(Padding(4, 8, 12, 16), (page[1].newAttributes as VSpacer).margin)
        // A sub-module holds its own rows; here it holds exactly one, and that row is a spacer.
        assertTrue((page[2].newAttributes as VSubModule).modules.single().newAttributes is VSpacer)
        assertEquals(VisibilityCondition.LogInRequired, page[3].visibilityCondition)

        // getTheme picks the login theme for the style configured for the login screen, and the
        // result carries both that style and the matching theme.
        val login = VennStyles.getTheme(info.theme.loginTheme, info, ScreenConfigurations.LoginScreen)
        assertEquals(VennStyles.Cardano, login.style)
        assertEquals("https://img.example/bg.png", login.theme?.backgroundImage?.url)
        val productList = info.theme.productListTheme!!
        assertEquals(3, productList.gridTheme?.columnCount)
        assertEquals("Shop", productList.navigationBar?.toNavigationBarTheme()?.title?.text)
        // A footer row this build does not know is dropped; the others keep their order.
        assertEquals(
            listOf(OrderFooterType.TOTAL, OrderFooterType.TAX),
            info.theme.orderTheme[VennStyles.Hypatia]?.footer?.layout,
        )
        assertEquals("#445566", info.theme.tabBarFontColor.color)

        // The product comes from a separate resource and is decoded on its own, without any link
        // to the configuration above.
        val product = defaultJson.decodeFromString(Product.serializer(), resource("product.json"))
        assertEquals("linen-shirt", product.handle)
        // The cheaper variation is out of stock, so the in-stock one is the cheapest shown.
        assertEquals("v2", product.lowestPricedVariationInStock?.variationId)
        assertTrue(product.isPreview(info))
        assertTrue(product.isOneTimePurchaseEnabled())
        // Looked up by variation id; v1 is the cheaper, out-of-stock variation from the earlier
        // comment.
        val small = product.getProductVariationConfigById("v1")!!.toProductVariationState()
        assertTrue(small.isOnSale)
        assertFalse(small.isInStock)
        assertEquals(listOf("Size" to "S"), small.options.map { it.name to it.value })
        // Reached by list index here rather than by id, so this relies on the variations keeping
        // their JSON order.
        val medium = product.variations[1].toProductVariationState()
        assertFalse(medium.isOnSale)
        assertEquals(40.5, medium.sellingPlans.single().priceAdjustments.single().price?.amount)
    }
}
