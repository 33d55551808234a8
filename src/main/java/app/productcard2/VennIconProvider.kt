/*
 * Provides the screen icons behind ApiClient, drawing on the stored context for both kinds of
 * result. Composable methods return Compose painters from bundled drawables, and the
 * non-composable methods return Android Drawables through ContextCompat. Many methods pick between
 * two resources from a boolean flag. The quick-add, quick-remove and wishlist icons first try an
 * image override from the ProductCellTheme actions, loaded through AsyncImageHelper, and use a
 * bundled drawable when there is none. The search icon, login logo and privacy hints are looked up
 * by name at runtime and yield null when the app has no such resource.
 */
package app.productcard2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import config.VennConfig
import app.ui.theme.ApiClient
import com.dorravex.android.R
import app.ui.compose2.AsyncImageHelper
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * The context is kept for the Drawable lookups and the by-name lookups, and each Drawable method
 * passes on the nullable result of ContextCompat.getDrawable.
 */
class VennIconProvider(private val context: Context, vennConfig: VennConfig) :
    ApiClient {

    @Composable
    override fun getDefaultIcon(): Painter = painterResource(R.drawable.ic_default)

    @Composable
    override fun getToggleIconRes(useGrid: Boolean): Int? {
        return if (useGrid) {
            R.drawable.filter_irregular
        } else {
            R.drawable.filter_filled
        }
    }

    @Composable
    override fun getMenuIcon(): Painter = painterResource(R.drawable.ic_menu)

    @Composable
    override fun getProductOrientationIcon(orientation: ProductCardOrientation): Painter =
        when (orientation) {
            ProductCardOrientation.VERTICAL -> painterResource(R.drawable.ic_orientation_vertical)
            ProductCardOrientation.HORIZONTAL -> painterResource(R.drawable.ic_orientation_horizontal)
        }

    @Composable
    override fun getQuickRemoveIcon(theme: ProductCellTheme?): Painter =
        theme?.actions?.quickRemoveOverride
            ?.let { AsyncImageHelper.loadPainter(it) }
            ?: painterResource(R.drawable.ic_quick_remove)

    @Composable
    override fun getAccountIcon(): Painter = painterResource(R.drawable.ic_account)

    @Composable
    override fun getCheckIcon(): Painter = painterResource(R.drawable.ic_check)

    @Composable
    override fun getCloseIcon(): Painter = painterResource(R.drawable.ic_close)

    @Composable
    override fun getInfoIcon(): Painter = painterResource(R.drawable.ic_info)

    /**
     * Uses the same heart drawables as the wishlist fallbacks, so view-based and Compose likes
     * match unless a theme override applies.
     */
    override fun getHeartDrawable(isLiked: Boolean): Drawable? {
        return if (isLiked) {
            ContextCompat.getDrawable(context, R.drawable.typeface_heart_fill)
        } else {
            ContextCompat.getDrawable(context, R.drawable.typeface_heart)
        }
    }

    @Composable
    override fun getNotificationIcon(): Painter = painterResource(R.drawable.ic_notification)

    override fun getCheckboxDrawable(isChecked: Boolean): Drawable? {
        return if (isChecked) {
            ContextCompat.getDrawable(context, R.drawable.typeface_check_box)
        } else {
            ContextCompat.getDrawable(context, R.drawable.typeface_checkbox_unchecked)
        }
    }

    override fun getPlaceholderResId(): Int? = R.drawable.img_placeholder

    @Composable
    override fun getShareIcon(): Painter?  = painterResource(R.drawable.ic_share)

    override fun getArrowDrawable(isExpanded: Boolean): Drawable? {
        return if (isExpanded) {
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_expanded)
        } else {
            ContextCompat.getDrawable(context, R.drawable.typeface_arrow_circle)
        }
    }

    @Composable
    override fun getChevronIcon(style: String?, isActive: Boolean): Painter? =
        when (style) {
            "chevron_down" -> painterResource(R.drawable.ic_chevron_down)
            "chevron_right" -> painterResource(R.drawable.ic_chevron_right)
            "chevron-expanded" -> painterResource(R.drawable.ic_chevron_expanded)
            "chevron-not-expanded" -> painterResource(R.drawable.ic_chevron_not_expanded)
            else -> if (isActive) painterResource(R.drawable.ic_chevron_down) else painterResource(R.drawable.ic_chevron_right)
        }

    override fun getDeleteDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.typeface_trash_can)
    }

    override fun getFavoriteDrawable(isFavorite: Boolean): Drawable? {
        return if (isFavorite) {
            ContextCompat.getDrawable(context, R.drawable.typeface_star)
        } else {
            ContextCompat.getDrawable(context, R.drawable.typeface_out_star)
        }
    }

    // Optional drawable looked up by name; null when the app does not ship it.
    @Composable
    override fun getSearchIcon(): Painter? {
        // getIdentifier returns 0 when no drawable has this name, and the catch maps any exception
        // to the same 0, so both cases give null. Because no R field is referenced, the code
        // compiles whether or not the drawable exists.
        val searchIconId = try {
            context.resources.getIdentifier("ic_plp_search", "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }

        // painterResource only runs for an id that was found.
        return if (searchIconId == 0) null else painterResource(searchIconId)
    }

    @Composable
    override fun getFilterIcon(): Painter = painterResource(R.drawable.ic_filter_menu)

    @Composable
    override fun getBagIcon(): Painter = painterResource(R.drawable.ic_bag)

    // Optional drawable looked up by name; null when the app does not ship it.
    @Composable
    override fun getLoginLogo(): Painter? {
        // Resolved the same way as the search icon: a missing drawable or a failed lookup both
        // become 0 and then null.
        val loginLogoId = try {
            context.resources.getIdentifier("ic_login_logo", "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }

        return if (loginLogoId == 0) null else painterResource(loginLogoId)
    }

    // Optional string looked up by name like the login logo; null when the app does not ship it.
    override fun getPrivacyHints(): String? {
        // There is no try here, so an exception from getIdentifier or getString reaches the
        // caller; a missing string gives 0 and then null.
        val id = context.resources.getIdentifier("login_privacy_hints", "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    @Composable
    override fun getSortOrFilterIcon(iconRes: String?): Painter? {
        // Only these two keys are recognised; any other key or null gives null, and the caller
        // must cope with having no icon.
        return when (iconRes) {
            "ic_sort" -> painterResource(R.drawable.ic_sort)
            "ic_filter" -> painterResource(R.drawable.ic_filter)
            else -> null
        }
    }

    @Composable
    override fun getRemoveIcon(): Painter {
        return painterResource(R.drawable.remove_icon)
    }

    @Composable
    override fun getAddIcon(): Painter {
        return painterResource(R.drawable.typeface_out_star)
    }

    @Composable
    override fun getQuickAddIcon(theme: ProductCellTheme?): Painter =
        theme?.actions?.quickAddOverride
            ?.let { AsyncImageHelper.loadPainter(it) }
            ?: painterResource(R.drawable.ic_quick_add)

    @Composable
    override fun getWishlistIcon(isSelected: Boolean, theme: ProductCellTheme?): Painter =
        if (isSelected) {
            (theme?.actions?.wishlistSelectedOverride
                ?.let { AsyncImageHelper.loadPainter(it) }
                ?: painterResource(R.drawable.typeface_heart_fill))
        } else {
            (theme?.actions?.wishlistOverride
                ?.let { AsyncImageHelper.loadPainter(it) }
                ?: painterResource(R.drawable.typeface_heart))
        }


    @Composable
    override fun getSettingsIcon(): Painter = painterResource(R.drawable.ic_settings)
}
