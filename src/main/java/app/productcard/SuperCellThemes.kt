package app.productcard

import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomSuperCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.plp.super_cell.BadgeConfig
import com.dorravex.model.theme.plp.super_cell.BadgesTheme

/**
 * The super cell theme of a product cell: only the SuperCell style has one. The screen's own
 * theme of [customSuperCell] (plp, basket, order, wishlist) wins over [defaultSuperCell]; badge
 * slots keep only the keys that [badgesTheme] describes.
 */
fun resolveSuperCellTheme(
    styles: VennStyles,
    origin: ScreenOrigin,
    defaultSuperCell: SuperCellTheme?,
    customSuperCell: CustomSuperCellTheme?,
    badgesTheme: BadgesTheme?
): SuperCellTheme? {
    if (styles != VennStyles.SuperCell) return null
    val screenTheme = when (origin) {
        ScreenOrigin.CART -> customSuperCell?.basket
        ScreenOrigin.ORDERS -> customSuperCell?.order
        ScreenOrigin.WISHLIST -> customSuperCell?.wishlist
        else -> customSuperCell?.plp
    }
    val theme = screenTheme ?: defaultSuperCell ?: return null
    val known = badgesTheme?.badges?.keys.orEmpty()
    val group = theme.imageView?.badgesGroup ?: return theme
    fun BadgeConfig?.known(): BadgeConfig? = this?.copy(badges = badges?.filter { it in known })
    return theme.copy(
        imageView = theme.imageView.copy(
            badgesGroup = group.copy(
                topStart = group.topStart.known(),
                topEnd = group.topEnd.known(),
                bottomStart = group.bottomStart.known(),
                bottomEnd = group.bottomEnd.known(),
                bottom = group.bottom.known(),
                top = group.top.known()
            )
        )
    )
}
