/*
 * Each test renders SharedUtils' relations module in a Robolectric activity and checks what
 * Compose exposes through its semantics tree. product builds a ProductState that differs only in
 * its relation map, and module builds a ModuleConfig whose raw attributes are a JSON-encoded
 * VProductRelations. show starts the activity around a composable, and relationsOf routes the
 * module's click callback into a list. nodes and texts then idle the main looper and flatten the
 * semantics tree, so assertions see the displayed texts and click actions in tree order.
 * getWrappedElement is tested on its own with plain lists.
 */
package io.sentry.config

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductRelationsButton
import com.dorravex.model.vlayout.VProductRelationsDisplay
import com.dorravex.model.vlayout.VProductRelationsDisplayType
import com.dorravex.model.vlayout.VProductRelationsSource
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The product page's relations module as SharedUtils draws it through the composer it is handed:
 * one button per relation of the module's source, the shown product's in the selected style, a
 * tap reporting its relation; and the list index wrap of getWrappedElement.
 */
@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {

    /**
     * red's productId p1 equals the id product() gives the shown product, so red is the relation
     * drawn with the selected button style. blue is the one the tap test expects back, and
     * untitled has no title.
     */
    private val red = ProductRelation(title = "Red", productId = "p1")
    private val blue = ProductRelation(title = "Blue", productId = "p2")
    private val untitled = ProductRelation(productId = "p3")

    /**
     * Every field except productRelations is fixed. id "p1" is what ties the shown product to red.
     */
    private fun product(relations: Map<String, List<ProductRelation>>?) = ProductState(
        id = "p1", isOnSale = false, isOutOfStock = false, isLowStock = false, isNew = false,
        isRestockable = false, hasSubscriptionOptions = false, isInWishlist = false, brandName = "",
        productName = "Shirt", currentPrice = PriceState.None("10"), paginationCursor = "", imageUrl = "",
        productUrl = "", imageOverlayTags = emptyList(), additionalTags = emptyList(),
        basketQuantity = ProductQuantityState.Unknown, handle = "shirt", options = emptyList(),
        variations = emptyList(), metaFields = emptyList(), relatedProductIds = emptyList(),
        loyaltyBadges = emptyList(), isPreview = false, isSubscriptionOnly = false,
        metaFieldsTags = emptyList(), imagesUrl = emptyList(), isFirstProductInList = false,
        productRelations = relations,
    )

    /**
     * The module gets its settings as a JSON object, not as a typed VProductRelations. Source
     * value "colour" is the key read from the product's relation map. Only selectedButton
     * capitalises its text, which is why red shows as "RED" and blue as "Blue".
     */
    private fun module(type: VProductRelationsDisplayType) = ModuleConfig(
        moduleType = ModuleType.VProductRelations,
        rawAttributes = Json.encodeToJsonElement(
            VProductRelations.serializer(),
            VProductRelations(
                display = VProductRelationsDisplay(type = type),
                source = VProductRelationsSource(value = "colour"),
                button = VProductRelationsButton(text = LabelTheme()),
                selectedButton = VProductRelationsButton(text = LabelTheme(textStyle = TextStyle(capitalise = true))),
            ),
        ).jsonObject,
    )

    /**
     * The content is set after create and before start, resume and visible, so composition runs
     * while the activity comes up to the visible state.
     */
    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent(content = content)
        controller.start().resume().visible()
        return controller.get()
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Advancing the paused main looper by 100 ms runs queued main-thread work, such as
        // composition and layout, before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // setContent puts a ComposeView into android.R.id.content, and that view's first child is
        // the Compose root that implements ViewRootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewRootForTest
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk: a parent is added before its children, so the texts come out in
        // on-screen tree order.
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        // The unmerged tree keeps each text on its own node instead of folding it into the
        // clickable button above it.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * A node without a Text property adds nothing. A node with several texts adds each of them in
     * order.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The module is called with the current composer and 0 as its last two arguments. Every
     * relation the click callback receives is appended to clicked.
     */
    private fun relationsOf(type: VProductRelationsDisplayType, state: ProductState?): Pair<ComponentActivity, MutableList<Any?>> {
        val clicked = mutableListOf<Any?>()
        val activity = show {
            SharedUtils.ProductRelationsModule(module(type), state, { clicked += it }, currentComposer, 0)
        }
        return activity to clicked
    }

    @Test
    fun eachRelationIsAButtonTheShownProductsSelectedAndATapReportsItsRelation() {
        // SCROLL and GRID must produce the same texts, buttons and click result.
        for (type in listOf(VProductRelationsDisplayType.SCROLL, VProductRelationsDisplayType.GRID)) {
            val (activity, clicked) = relationsOf(type, product(mapOf("colour" to listOf(red, blue, untitled))))
            // The shown product's own relation (p1) takes the selected button's capitalised text;
            // a relation without a title shows empty text.
            assertEquals("$type", listOf("RED", "Blue", ""), texts(activity))
            // Buttons are the nodes that carry an OnClick action. There must be one per relation,
            // including the untitled one.
            val buttons = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            assertEquals("$type", 3, buttons.size)
            // In tree order the second button belongs to blue, so clicked should hold exactly
            // blue.
            buttons[1].config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals("$type", listOf<Any?>(blue), clicked)
        }
    }

    @Test
    fun noProductOrNoRelationsForTheSourceShowNothing() {
        // Three empty cases: no product at all, relations only under "size" and none under
        // "colour", and an empty "colour" list.
        assertEquals(emptyList<String>(), texts(relationsOf(VProductRelationsDisplayType.SCROLL, null).first))
        val otherSource = product(mapOf("size" to listOf(red)))
        assertEquals(emptyList<String>(), texts(relationsOf(VProductRelationsDisplayType.SCROLL, otherSource).first))
        val empty = product(mapOf("colour" to emptyList()))
        assertEquals(emptyList<String>(), texts(relationsOf(VProductRelationsDisplayType.GRID, empty).first))
    }

    @Test
    fun wrappedIndexesReadModuloTheListSize() {
        val list = listOf("a", "b", "c")
        // 7 % 3 = 1 gives "b"; below, 0 and 3 % 3 = 0 both give "a".
        assertEquals("b", SharedUtils.getWrappedElement(7, list))
        assertEquals("a", SharedUtils.getWrappedElement(0, list))
        assertEquals("a", SharedUtils.getWrappedElement(3, list))
        // A negative index keeps a negative remainder, and an empty list has no slot 0.
        assertNull(SharedUtils.getWrappedElement(-1, list))
        assertNull(SharedUtils.getWrappedElement(5, emptyList()))
    }
}
