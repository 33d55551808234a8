/*
 * Turns a list of configured tab items into a themed Material bottom navigation bar: it picks the
 * menu, the start tab, the colours, the label mode and the padding, adds a dot view to each item,
 * and draws count badges. setupTabs must run first and fills tabBarItems, which findTabById,
 * findTabByType and the update methods then read. updateSelectedTab restyles titles, icons, dots
 * and badge visibility for the chosen tab. updateShopBadge and updateBookmarksBadge add, refresh
 * or remove a badge view inside an item view. vennConfig and typefaces come from the Hilt
 * component in the constructor, so every method that reads them fails in edit mode.
 */
package com.dorravex.android.main.bottomTab

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.support2.ColorUtils2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarView
import com.dorravex.android.R
import com.dorravex.model.config.TabBarItemType
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.theme.mapping.Typefaces
import app.di.ViewComponentImpl
import app.tabbar.TabBarItem
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import app.tabbar.TabBarView
import timber.log.Timber
import config.VennConfig

class VennBottomNavigationView : BottomNavigationView, GeneratedComponentManager<Any> {

    lateinit var vennConfig: VennConfig
    lateinit var typefaces: Typefaces
    private var tabBarItems: List<TabBarItem> = listOf()
    var homeScreenId: Int = 0
    private var injected: Boolean = false

    private val tabIds = listOf(
        R.id.home,
        R.id.calendar,
        R.id.basket,
        R.id.bookmarks,
        R.id.screen_more
    )

    var visible = false

    private val tabCount: Int
        get() = tabBarItems.size

    /**
     * Outside edit mode this resolves the view's generated component and takes the config and
     * typefaces from it; visible is set to true in every case.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            if (!injected) {
                injected = true
                val componentHolder = generatedComponent() as ViewComponentImpl
                vennConfig = componentHolder.appComponent.vennConfigProvider.get()
                typefaces = componentHolder.featureComponent.getTypefaces()
            }
        }

        visible = true
    }

    /**
     * Only the Material selection is changed here; titles, icons and dots change only when
     * updateSelectedTab is called.
     */
    private fun setTab(navigationId: Int) {
        setSelectedItemId(navigationId)
    }

    /**
     * Picks the Discover tab when displayBadgeOnShop is true, and the Basket tab otherwise. It
     * rewrites that tab's title in the unselected style and then shows or removes its count badge.
     */
    fun updateShopBadge(shopBadgeCount: Int) {
        val shopTab = when (vennConfig.getInfoConfig().displayBadgeOnShop) {
            true -> findTabByType(TabBarItemType.Discover)
            false -> findTabByType(TabBarItemType.Basket)
        }
        shopTab?.let { tab ->
            val menuItem = menu.findItem(tab.navigationId)
            menuItem.title = when (tab.tabBarItemType) {
                TabBarItemType.Basket -> {
                    var title = tab.title
                    if (tab.hasBagCountPlaceholder) {
                        // Conditional placeholders show their text only while the count is below the threshold
                        tab.conditionals?.forEach { (key, condition) ->
                            if (title.contains("\${conditional:$key}", ignoreCase = true)) {
                                // A missing threshold counts as 0, so no count that is zero or
                                // more ever shows the conditional text. With threshold 5, a count
                                // of 3 inserts the text and a count of 5 removes the placeholder.
                                val threshold = condition.threshold ?: 0
                                if (shopBadgeCount < threshold) {
                                    title = title.replace("\${conditional:$key}".uppercase(), condition.conditional ?: "")
                                } else {
                                    title = title.replace("\${conditional:$key}".uppercase(), "")
                                }
                            }
                        }
                        // For example, the title "BAG ${BAG:COUNT}" with a count of 2 becomes "BAG
                        // 2".
                        val formattedText = "\${bag:count}".uppercase()
                        title = title.replace(formattedText, shopBadgeCount.toString())
                    }
                    title
                }
                else -> tab.title
            }.applyTabStyle(
                fontSize = vennConfig.getThemeConfig().tabBarFontSize,
                fontColor = ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().tabBarFontColor.color),
                fontType = vennConfig.getThemeConfig().tabBarFontType,
                typefaces = typefaces,
            )
        }

        val tab = when (vennConfig.getInfoConfig().displayBadgeOnShop) {
            true -> findTabByType(TabBarItemType.Discover)
            false -> findTabByType(TabBarItemType.Basket)
        }

        tab?.let { _tab ->
            val itemView = requireNotNull(findViewById<NavigationBarItemView>(_tab.navigationId))
            val badge = itemView.findViewById<View>(R.id.view_badge_bag)
            if (shopBadgeCount > 0 && _tab.showBadge) {
                // An existing badge is reused. Otherwise the layout is inflated into the item
                // view, and with attachToRoot true inflate returns itemView, so the next lookup
                // searches the whole item.
                val actualBadge = badge ?: LayoutInflater.from(context).inflate(R.layout.view_bag_count, itemView, true)
                val htv = requireNotNull(actualBadge.findViewById<TextView>(R.id.htv_badge))
                htv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                val drawable = ContextCompat.getDrawable(htv.context, R.drawable.bag_count)
                drawable?.setTint(ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().badgeColor.color))
                htv.background = drawable
                htv.text = shopBadgeCount.toString()
                htv.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().badgeTextColor.color))
            } else {
                // A zero or negative count, or a tab with showBadge off, removes any badge drawn
                // earlier.
                if(badge != null){ itemView.removeView(badge) }
            }
        }
    }

    /**
     * Does the same badge work as updateShopBadge for the Bookmarks tab, but it leaves the title
     * unchanged.
     */
    fun updateBookmarksBadge(bookmarkCount: Int) {
        val bookmarksTab = findTabByType(TabBarItemType.Bookmarks)
        bookmarksTab?.let { tab ->
            val itemView = requireNotNull(findViewById<NavigationBarItemView>(tab.navigationId))
            val badge = itemView.findViewById<View>(R.id.view_badge_bag)
            if (bookmarkCount > 0 && tab.showBadge) {
                val actualBadge = badge ?: LayoutInflater.from(context).inflate(R.layout.view_bag_count, itemView, true)
                val htv = requireNotNull(actualBadge.findViewById<TextView>(R.id.htv_badge))
                htv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                val drawable = ContextCompat.getDrawable(htv.context, R.drawable.bag_count)
                drawable?.setTint(ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().badgeColor.color))
                htv.background = drawable
                htv.text = bookmarkCount.toString()
                htv.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().badgeTextColor.color))
            } else {
                if(badge != null){ itemView.removeView(badge) }
            }
        }
    }

    fun updateSelectedTab(selectedId: Int?) {
        // Only the first tabCount ids are visited. A fixed id with no matching tab, or with no
        // menu item, is skipped.
        tabIds.take(tabCount).forEachIndexed { _, tabId ->
            val menuItem = menu.findItem(tabId)
            val tab = findTabById(tabId)
            if (menuItem != null && tab != null) {
                menuItem.apply {
                    // Titles with a bag-count placeholder are skipped, so the count put in by
                    // updateShopBadge is not overwritten by the raw template.
                    if (tab.hasBagCountPlaceholder == false) {
                        title = if (selectedId == tabId) {
                            tab.title.applyTabStyle(
                                fontSize = vennConfig.getThemeConfig().tabBarFontSizeSelected,
                                fontColor = ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().tabBarFontColorSelected.color),
                                fontType = vennConfig.getThemeConfig().tabBarFontTypeSelected,
                                typefaces = typefaces,
                            )
                        } else {
                            tab.title.applyTabStyle(
                                fontSize = vennConfig.getThemeConfig().tabBarFontSize,
                                fontColor = ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().tabBarFontColor.color),
                                fontType = vennConfig.getThemeConfig().tabBarFontType,
                                typefaces = typefaces,
                            )
                        }
                    }
                    // The smaller no-text icon size is used when the title is empty or when the
                    // theme hides item text.
                    setItemIconSizeRes(
                        if (tab.title.isNotEmpty() && vennConfig.getThemeConfig().removeTabBarItemsText == false) R.dimen.icon_size_normal
                        else R.dimen.icon_size_no_text
                    )
                    icon = if (selectedId == tabId) {
                        tab.selectedImage.also { drawable ->
                            if (tab.shouldTint) {
                                // A tab with shouldTint set must carry selectedColor, and
                                // unselectedColor below, or the !! throws.
                                val color = tab.selectedColor!!
                                drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                            }
                        }
                    } else {
                        tab.image.also { drawable ->
                            if (tab.shouldTint) {
                                val color = tab.unselectedColor!!
                                drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                            }
                        }
                    }
                }
                val itemView = requireNotNull(findViewById<NavigationBarItemView>(tab.navigationId))
                val tabDotFrame = itemView.findViewById<TabBarView>(R.id.view_dot)
                // The dot exists only after setupTabs has added it. It is shown just on the
                // selected tab.
                tabDotFrame?.setDotVisibility(selectedId == tabId)

                val frameBadge = itemView.findViewById<View>(R.id.view_badge_bag)
                // A count badge is hidden while its tab is selected and shown again once another
                // tab is selected.
                frameBadge?.visibility = if (selectedId == tabId) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Returns the first item whose navigationId matches, or null if there is none.
     */
    fun findTabById(id: Int): TabBarItem? {
        return tabBarItems.find { it.navigationId == id }
    }

    /**
     * Returns the first item of that type, or null if there is none.
     */
    fun findTabByType(type: TabBarItemType): TabBarItem? {
        return tabBarItems.find { it.tabBarItemType == type }
    }

    /**
     * Order matters here: the items are stored, the menu is inflated, the home tab is selected,
     * dots are added, and only then are styles and badges applied, because each later step looks
     * up menu items or item views.
     */
    fun setupTabs(shopBadgeCount: Int, bookmarkBadgeCount: Int, tabBarItems: List<TabBarItem>) {
        this.tabBarItems = tabBarItems
        val tabBarInitialIndex = vennConfig.getInfoConfig().initialTabBarIndex
        // An index outside the list gives null. For example, index 2 with four items selects the
        // third item.
        val initialTab = tabBarInitialIndex?.let {
            this.tabBarItems.getOrNull(tabBarInitialIndex)
        }
        // Falls back to the Home-type tab and then to R.id.home when no valid initial index is
        // configured.
        homeScreenId = initialTab?.let { tab ->
            tab.navigationId
        } ?: findTabByType(TabBarItemType.Home)?.navigationId ?: R.id.home
        visibility = if (visible) View.VISIBLE else View.GONE

        // inflate menu
        try {
            // Any count other than 3 or 4, including 0, 1, 2 and 6 or more, gets the five-item
            // menu. Exceptions from inflation are dropped without a log.
            when (tabCount) {
                3 -> inflateMenu(R.menu.bottom_nav_items_3)
                4 -> inflateMenu(R.menu.bottom_nav_items_4)
                else -> inflateMenu(R.menu.bottom_nav_items_5)
            }
        } catch (e: Exception) {
        }

        setTab(homeScreenId)

        val isDarkTheme =
            context.resources.getBoolean(R.bool.isDarkTheme)

        // The default tint is kept only in dark theme when no tab brings its own pair of icons
        itemIconTintList =
            if (isDarkTheme && tabBarItems.none { it.image != null && it.selectedImage != null }) {
                itemIconTintList
            } else {
                null
            }

        labelVisibilityMode = when (vennConfig.getThemeConfig().removeTabBarItemsText) {
            true -> NavigationBarView.LABEL_VISIBILITY_UNLABELED
            else -> NavigationBarView.LABEL_VISIBILITY_LABELED
        }
        // An empty colour string keeps the existing background. A string that cannot be parsed
        // gives black.
        if(vennConfig.getThemeConfig().tabBarBackgroundColor.color.isNotEmpty()){
            setBackgroundColor(ColorUtils2.parseColorOrDefault(Color.BLACK, vennConfig.getThemeConfig().tabBarBackgroundColor.color))
        }
        vennConfig.getThemeConfig().tabBar?.text?.let {
            // The yOffset in dp is negated and scaled to pixels. A yOffset of -4 at density 2
            // gives 8 px of bottom padding, and a positive offset gives negative padding.
            vennConfig.getThemeConfig().tabBar?.text?.yOffset?.let { yOffset ->
                setPadding(0, 0, 0, (yOffset * -1 * resources.displayMetrics.density).toInt())
            }
            // The height is set only when the theme defines tabBar text and the view already has
            // layout params.
            layoutParams = layoutParams?.apply { height = resources.getDimensionPixelSize(R.dimen.bottom_navigation_view_height) }
        }

        // Each of the first tabCount fixed ids must match an item's navigationId, otherwise the !!
        // throws. Each dot gets the id view_dot so that updateSelectedTab can find it.
        tabIds.take(tabCount).forEachIndexed { _, resId ->
            val dot = TabBarView(context, null, 0).apply {
                id = R.id.view_dot
                vennConfig.getThemeConfig().tabBar?.let { setup(it) }
            }

            requireNotNull(findViewById<NavigationBarItemView>(findTabById(resId)!!.navigationId)).addView(dot)
        }

        // Badges are drawn after the titles are styled, so the Basket title receives its
        // substituted count last.
        updateSelectedTab(homeScreenId)
        updateShopBadge(shopBadgeCount)
        updateBookmarksBadge(bookmarkBadgeCount)
    }

    var componentManager: ViewComponentManager? = null

    /**
     * The manager is created on the first call and reused after that, so repeated calls share one
     * component.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    fun selectCalendarTab() {
        val calendarTab = tabBarItems.find { it.tabBarItemType == TabBarItemType.Calendar }
        // If no Calendar tab is configured, the literal 1 is passed as the id.
        setTab(calendarTab?.navigationId ?: 1)
    }

    /**
     * Positions map to the fixed menu ids no matter how tabBarItems is ordered. Positions outside
     * 0 to 4 are only logged, and failures from selection are caught and logged.
     */
    fun navigateToTab(position: Int) {
        try {
            when (position) {
                0-> {
                    setTab(R.id.home)
                }
                1-> {
                    setTab(R.id.calendar)
                }
                2-> {
                    setTab(R.id.basket)
                }
                3-> {
                    setTab(R.id.bookmarks)
                }
                4-> {
                    setTab(R.id.screen_more)
                }
                else -> {
                    Timber.e("Could not navigate to tab: $position")
                }
            }
        } catch (e: Exception) {
            Timber.e("error navigating to tab: $e")
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /** The tab title in the theme's size (sp), colour and font. */
    private fun String.applyTabStyle(fontSize: Float?, fontColor: Int, fontType: String?, typefaces: Typefaces): CharSequence =
        SpannableString(this).apply {
            // Each span covers the whole title. A fractional size is truncated, so 12.7 becomes
            // 12, and a null size keeps the menu's default.
            fontSize?.let { setSpan(AbsoluteSizeSpan(it.toInt(), true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            setSpan(ForegroundColorSpan(fontColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The typeface span is added only when the name resolves to a typeface.
            fontType?.let { typefaces.getTypefaceByName(it) }?.let {
                setSpan(TypefaceSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}
