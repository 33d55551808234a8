package app.ui.theme

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * Icon getters take only a selected flag, while each style getter is composable (the decompiled form took the
 * Composer, which a Kotlin implementation can't take: the members are VennIconProvider's, which DI binding 10 hands
 * in).
 */
interface ApiClient {
    @Composable fun getDefaultIcon(): Painter

    /** The result is a boxed Integer, so callers must check for null before unboxing. */
    @Composable fun getToggleIconRes(useGrid: Boolean): Int?

    @Composable fun getMenuIcon(): Painter

    @Composable fun getProductOrientationIcon(orientation: ProductCardOrientation): Painter

    @Composable fun getQuickRemoveIcon(theme: ProductCellTheme?): Painter

    @Composable fun getAccountIcon(): Painter

    @Composable fun getCheckIcon(): Painter

    @Composable fun getCloseIcon(): Painter

    @Composable fun getInfoIcon(): Painter

    fun getHeartDrawable(isLiked: Boolean): Drawable?

    @Composable fun getNotificationIcon(): Painter

    fun getCheckboxDrawable(isChecked: Boolean): Drawable?

    /** The result is a boxed Integer, as with getToggleIconRes. */
    fun getPlaceholderResId(): Int?

    @Composable fun getShareIcon(): Painter?

    fun getArrowDrawable(isExpanded: Boolean): Drawable?

    @Composable fun getChevronIcon(style: String?, isActive: Boolean): Painter?

    fun getDeleteDrawable(): Drawable?

    fun getFavoriteDrawable(isFavorite: Boolean): Drawable?

    @Composable fun getSearchIcon(): Painter?

    @Composable fun getFilterIcon(): Painter

    @Composable fun getBagIcon(): Painter

    @Composable fun getLoginLogo(): Painter?

    @Composable fun getSortOrFilterIcon(iconRes: String?): Painter?

    @Composable fun getRemoveIcon(): Painter

    @Composable fun getAddIcon(): Painter

    @Composable fun getQuickAddIcon(theme: ProductCellTheme?): Painter

    @Composable fun getWishlistIcon(isSelected: Boolean, theme: ProductCellTheme?): Painter

    @Composable fun getSettingsIcon(): Painter

    /** The login form's privacy note (HTML), when the app ships one. */
    fun getPrivacyHints(): String?
}
