/*
 * Holds the homepage content as a HomepageState: module configs grouped as a list of lists,
 * optional switcher, logo and top-bar themes, page data, user input data and the basket count.
 * Equality comes from the data class over these seven properties. hashCode and toString add a
 * fixed index of 0 and a null selectedProductState slot.
 */
package app.homepage

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.theme.homepage.HomepageNavBarTheme
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo

/**
 * Immutable data class holding all content needed to render the homepage.
 */
data class HomepageData(
    val items: List<List<ModuleConfig>>,
    val themeSwitcher: HomepageSwitcherTheme?,
    val navLogo: HomepageThemeNavLogo?,
    val topBarTheme: HomepageNavBarTheme?,
    val pageData: PageData,
    val userPageInputData: UserPageInputData,
    val basketItemCount: Int,
) : HomepageState() {

    // index is always 0 and selectedProductState is always null.
    override fun hashCode(): Int {
        // Starts from the hash of the fixed index 0, so equal objects still get equal hashes.
        var result = Integer.hashCode(0)
        result = result * 31 + items.hashCode()
        result = result * 31 + (themeSwitcher?.hashCode() ?: 0)
        result = result * 31 + (navLogo?.hashCode() ?: 0)
        result = result * 31 + (topBarTheme?.hashCode() ?: 0)
        // This is the selectedProductState slot: it only multiplies and adds nothing, since that
        // value is always null.
        result = result * 31
        result = result * 31 + pageData.hashCode()
        result = result * 31 + userPageInputData.hashCode()
        result = result * 31 + Integer.hashCode(basketItemCount)
        return result
    }

    /**
     * Prints the two fixed slots among the real fields so the output lists every slot in order.
     */
    override fun toString(): String =
        "HomepageData(index=0, items=$items, themeSwitcher=$themeSwitcher, navLogo=$navLogo, topBarTheme=$topBarTheme, " +
            "selectedProductState=null, pageData=$pageData, userPageInputData=$userPageInputData, " +
            "basketItemCount=$basketItemCount)"
}
