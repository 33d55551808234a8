package app.product.compose

import android.content.Context
import android.graphics.Color
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.di.ConfigManager
import app.support2.ColorUtils2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.Tag
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.model.api.ChannelOperation
import com.dorravex.model.shared.product.ProductVariationState as VariationPage
import filtermodel.FilterOption

/**
 * Single-argument lambdas selected by [caseIndex]. Most of them are no-op callbacks that
 * only check their argument and return [Unit].
 */
class NoopLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Most branches do nothing but cast. A wrong argument type throws ClassCastException instead
     * of being ignored. Any index not listed, including a negative one, falls to the last branch,
     * which needs a FilterOption.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // 0 — (String) -> Unit {}
        0 -> {
            p1 as String
            Unit
        }

        // 1 — (ProductState) -> Unit {}
        1 -> {
            p1 as ProductState
            Unit
        }

        // 2 — (ProductState) -> Unit {}
        2 -> {
            p1 as ProductState
            Unit
        }

        // 3 — (ProductState) -> Unit {}
        3 -> {
            p1 as ProductState
            Unit
        }

        // 4 — (LinkConfig?) -> Unit {}
        4 -> {
            p1 as LinkConfig?
            Unit
        }

        // 5 — (ProductState?) -> Unit {}
        5 -> {
            p1 as ProductState?
            Unit
        }

        // 6 — (Context) -> BasketToolbarButtonView
        6 -> BasketToolbarButtonView(p1 as Context)

        // 7 — (ProductVariationState) -> Unit {}
        7 -> {
            p1 as ProductVariationState
            Unit
        }

        // 8 — (SellingPlan?) -> Unit {}
        8 -> {
            p1 as SellingPlan?
            Unit
        }

        // 9 — (Int?) -> Unit {}
        9 -> {
            p1 as Int?
            Unit
        }

        // 10 — (String) -> Unit {}
        10 -> {
            p1 as String
            Unit
        }

        // 11 — the item's name
        11 -> {
            val item = p1 as BundleProductCheckoutItem
            // Unlike the callbacks around it, this branch returns a value, the item's name, not
            // Unit.
            item.name
        }

        // 12 — (Dp?) -> Unit {}
        12 -> {
            p1 as Dp?
            Unit
        }

        // 13 — the operation's default operation
        13 -> (p1 as ChannelOperation).defaultOperation

        // 14 — fade-in together with fade-out, plus a size transform
        14 -> {
            // The receiver is cast twice, once here and once below as the implementation type. A
            // scope of any other implementation fails after the transition is built but before it
            // is returned.
            // The size transform is set on the built transition before it is returned.
            with(p1 as AnimatedContentTransitionScope<*>) { fadeIn() togetherWith fadeOut() using SizeTransform() }
        }

        // 15 — same as case 14
        15 -> {
            // This branch has no shared code with case 14. A change to one does not reach the
            // other.
            with(p1 as AnimatedContentTransitionScope<*>) { fadeIn() togetherWith fadeOut() using SizeTransform() }
        }

        // 16 — (Context) -> BasketToolbarButtonView with badge colours taken from the theme
        16 -> {
            // These are the same constructor arguments as case 6, except the last one, which is
            // true here.
            val init = BasketToolbarButtonView(p1 as Context, hideToolbarBottomViewOption = true)
            // White is the fallback for the text colour and black for the badge colour.
            val textColor = ColorUtils2.parseColorOrDefault(
                Color.WHITE,
                (init.vennConfig as ConfigManager).getThemeConfig().badgeTextColor.color,
            )
            val badgeColor = ColorUtils2.parseColorOrDefault(
                Color.BLACK,
                (init.vennConfig as ConfigManager).getThemeConfig().badgeColor.color,
            )
            init.binding.notificationsNumberLayout.background.setTint(badgeColor)
            init.binding.countText.setTextColor(textColor)
            // The view is made visible only after both colours have been applied.
            init.setVisible(true)
            init
        }

        // 17 — Intercom's survey answer factory, a library internal kept in
        // NoopLambdaLibraryCopies.kt (out of the build): nothing in the app builds it.
        17 -> throw IllegalArgumentException("caseIndex 17")

        // 18 — (String) -> Unit {}
        18 -> {
            p1 as String
            Unit
        }

        // 19 — (String?) -> HTML formatted text
        19 -> Utils.getHtmlFormattedText(p1 as String?)

        // 20 — (LinkConfig?) -> Unit {}
        20 -> {
            p1 as LinkConfig?
            Unit
        }

        // 21 — (PlacementScope?) -> Unit {}: places nothing
        21 -> {
            p1 as Placeable.PlacementScope?
            Unit
        }

        // 22 — returns its argument
        // (its argument's class is named nowhere in the project; the identity needs no cast)
        22 -> p1

        // 23 — (PlacementScope?) -> Unit {}: places nothing
        23 -> {
            p1 as Placeable.PlacementScope?
            Unit
        }

        // 24 — the option values of every variation
        24 -> {
            val filterOptionPages = p1 as List<VariationPage>
            // The per-page grouping is kept, giving one list of values for each page. An empty
            // page yields an empty inner list, and an empty input yields an empty list.
            filterOptionPages.map { page -> page.options.map { it.value } }
        }

        // 25 — the product's id
        25 -> {
            val receiver = p1 as Product
            receiver.id
        }

        // 26 — search filter term for a tag, e.g. "tag:value" or "price:>value"
        26 -> {
            val tag = p1 as Tag
            var tagKey = "tag"

            // An empty tagType keeps the default key "tag".
            if (tag.tagType.length > 0) {
                tagKey = tag.tagType
            }

            var tagValue = tag.value
            var separator = ":"
            // A relation not listed here gets a plain colon. For example, "greater_than" picks
            // ":>".
            val operator = when (tag.relation) {
                "greater_than" -> ":>"
                "less_than" -> ":<"
                "not_equals" -> ":-"
                else -> ":"
            }
            // For compareAt, the tag's value and relation are both ignored. The key becomes
            // is_price_reduced, the value "true", and the separator stays a plain colon.
            if (tagKey == "compareAt") {
                tagValue = "true"
                tagKey = "is_price_reduced"
            } else {
                separator = operator
            }
            tagKey + separator + tagValue
        }

        // 27 — quoted tag term
        27 -> {
            val receiver = p1 as Tag
            // The literals keep a backslash before each quote, so the value sits between escaped
            // quotes, not bare ones.
            "tag:\\\"" + receiver.value + "\\\""
        }

        // 28 — wraps the string in parentheses
        28 -> {
            val receiver = p1 as String
            "(" + receiver + ")"
        }

        else -> {
            // A filter value's wire id, as the filter query joins them.
            val holder = p1 as FilterOption
            holder.id.value()
        }
    }
}
