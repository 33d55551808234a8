package app.productpage

import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.PageData
import com.dordavel.channel.plugin.android.util.Executor
import app.startup2.ViewState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import kotlin.Unit
import kotlin.text.Regex

/**
 * One text value serves several kinds: setting the product url, semantics setup, matching, and
 * view state updates.
 */
class ProductStringMatcher(
    private val text: String,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val b = text
        return when (kind) {
            0 -> {
                val p = p1 as PageData
                p.copy(productState = p.productState?.copy(productUrl = b))
            }

            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = b
                // The role (an image) is set after the description on the same receiver.
                receiver.role = Role.Image
                Unit
            }

            // Handle and id checks are substring matches that ignore case, so "shirt" matches a
            // handle of "Blue-Shirt"; kind 7 repeats kind 2.
            2 -> {
                (p1 as Product).handle.contains(b, true)
            }

            3 -> {
                (p1 as Product).id.contains(b, true)
            }

            // The wishlist check is an exact comparison that respects case, unlike the product
            // checks.
            4 -> {
                (p1 as WishlistItem).productId == b
            }

            5 -> {
                val toMatch = p1 as Regex
                toMatch.containsMatchIn(b)
            }

            // Kind 6 was Intercom's avatar semantics, merged into this class by the minifier; it
            // is kept in ProductStringMatcherLibraryCopies.kt (out of the build: it calls the
            // SDK's internals) and nothing in the app uses it.
            6 -> throw IllegalArgumentException("kind 6")

            7 -> {
                (p1 as Product).handle.contains(b, true)
            }

            else -> {
                (p1 as ViewState).copy(appPreStartFetched = true, splashScreenUrl = b)
            }
        }
    }
}
