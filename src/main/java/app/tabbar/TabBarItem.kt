/*
 * Holds one tab bar entry's display, navigation and badge settings. hasBagCountPlaceholder is
 * computed once at construction by checking the title for the literal text ${bag:count}, ignoring
 * case. Only payload can be changed.
 */
package app.tabbar

import android.graphics.drawable.Drawable
import com.dorravex.model.config.TabBarConditional
import com.dorravex.model.config.TabBarItemType

data class TabBarItem(
    val title: String,
    val navigationId: Int,
    val tabBarItemType: TabBarItemType,
    val storeKey: String?,
    val image: Drawable?,
    val selectedImage: Drawable?,
    val shouldTint: Boolean,
    val selectedColor: Int?,
    val unselectedColor: Int?,
    var payload: String?,
    val useHomepageNavbar: Boolean,
    val showBadge: Boolean,
    val routingMethod: String?,
    val conditionals: Map<String, TabBarConditional>?,
    val accountRequired: Boolean?,
) {
    val hasBagCountPlaceholder: Boolean = title.contains("\${bag:count}", true)
}
