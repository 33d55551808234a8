/*
 * Builds the tab bar items from the app configuration and holds them, along with basket and
 * wishlist counts, in a state flow. Construction preloads every configured icon URL, then starts
 * three coroutines on the IO dispatcher, each given this view model. buildItems turns the
 * configured entries into TabBarItem values and fetches their icons through Coil via fetchIcon.
 * uiState is the mutable source and state its read-only view, and both start with zero counts and
 * an empty item list.
 */
package app.tabbar

import basket.BasketRepository

import com.dorravex.android.R

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.support2.ColorUtils2
import com.dorravex.model.config.TabBarItemType
import com.dorravex.model.config.VennTabBarItemBadge
import config.VennConfig
import app.images.ClientHolder
import app.flow.collect.WishlistRepository
import coil.decode.SvgDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class TabBarViewModel(
    val context: Context,
    val vennConfig: VennConfig,
    val basketRepository: BasketRepository,
    val wishlistRepository: WishlistRepository,
    val imagePreloader: ClientHolder,
) : ViewModel() {

    /**
     * Rebuilt from empty by buildItems, and replaced with a new list on each appended item rather
     * than mutated in place.
     */
    var items: List<TabBarItem> = emptyList()
    /**
     * Takes items as it is at construction, which is empty, so the first state has no tabs.
     */
    val uiState = MutableStateFlow(ViewState(basketCount = 0, wishListCount = 0, tabBarItems = items))
    val state: StateFlow<ViewState> = uiState.asStateFlow()

    init {
        // Collects the default and selected icon URLs of every configured entry and drops nulls,
        // so entries without images add nothing; a missing entry list preloads nothing.
        imagePreloader.preload(
            vennConfig.getInfoConfig().vennTabBarItems?.flatMap { item ->
                listOfNotNull(item.iconImages?.defaultImageUrl, item.iconImages?.selectedImageUrl)
            } ?: emptyList()
        )

        // The three coroutines start concurrently on IO; the launch order does not fix the order
        // in which they run or finish.
        viewModelScope.launch(Dispatchers.IO, block = ConfigLoadCoroutine(this@TabBarViewModel))
        viewModelScope.launch(Dispatchers.IO, block = UpdateViewStateCoroutine(this@TabBarViewModel))
        viewModelScope.launch(Dispatchers.IO, block = TabBarObserverCoroutine(this@TabBarViewModel))
    }

    /**
     * Works on the view model passed in, which need not be this one. It resets that model's items,
     * appends one item per entry whose type is set, and returns the resulting list; when the
     * config has no entry list it returns an empty list and leaves items untouched.
     */
    suspend fun buildItems(viewModel: TabBarViewModel): List<TabBarItem> {
        return viewModel.vennConfig.getInfoConfig().vennTabBarItems?.run {
            viewModel.items = emptyList()
            forEach {
                val tabBarItemType = it.tabBarType
                // An entry with no type is logged and skipped, and it does not use up a navigation
                // slot.
                if (tabBarItemType == null) {
                    Timber.e(RuntimeException("Unknown tabBarItemType"))
                } else {

                    val title = if (it.uppercased) {
                        it.title.uppercase(Locale.getDefault())
                    } else {
                        it.title
                    }

                    // The id comes from how many items are already built, not from the entry's
                    // position: if the first entry is skipped for a null type, the second entry
                    // gets home.
                    val navigationId = when (viewModel.items.size) {
                        0 -> R.id.home
                        1 -> R.id.calendar
                        2 -> R.id.basket
                        3 -> R.id.bookmarks
                        4 -> R.id.screen_more
                        else -> {
                            Timber.e("Unknown navigation id index ${viewModel.items.size}")
                            // Extra items share the third item's id.
                            R.id.basket
                        }
                    }

                    val storeKey = it.storekey
                    // The two icons are fetched one after the other, so each entry waits on both
                    // loads before the next entry starts.
                    val image = fetchIcon(it.iconImages?.defaultImageUrl, viewModel.context)
                    val selectedImage = fetchIcon(it.iconImages?.selectedImageUrl, viewModel.context)

                    // An explicit basket or wishlist count badge always shows and None always hides. Any
                    // other value, null included, falls back to showing the badge only on Basket
                    // tabs.
                    val showBadge = when (it.badge) {
                        VennTabBarItemBadge.BasketCount, VennTabBarItemBadge.WishlistCount -> true
                        VennTabBarItemBadge.None -> false
                        else -> {
                            tabBarItemType == TabBarItemType.Basket
                        }
                    }

                    // Both colors come from the theme config with 0xFF000000, opaque black, passed
                    // as the default, so every item gets the same pair.
                    val item = TabBarItem(
                        title = title,
                        navigationId = navigationId,
                        tabBarItemType = tabBarItemType,
                        storeKey = storeKey,
                        image = image,
                        selectedImage = selectedImage,
                        shouldTint = it.hasColorTabBarIcons,
                        selectedColor = ColorUtils2.parseColorOrDefault(
                            0xFF000000.toInt(),
                            viewModel.vennConfig.getThemeConfig().selectedIconColor.color
                        ),
                        unselectedColor = ColorUtils2.parseColorOrDefault(
                            0xFF000000.toInt(),
                            viewModel.vennConfig.getThemeConfig().defaultIconColor.color
                        ),
                        payload = it.payload,
                        useHomepageNavbar = it.useHomepageNavbar,
                        showBadge = showBadge,
                        routingMethod = it.routingMethod,
                        conditionals = it.titleConditional,
                        accountRequired = it.accountRequired,
                    )

                    viewModel.items = viewModel.items + item
                }
            }
            // Returns from buildItems itself, not just from run, so the elvis fallback applies
            // only when the entry list is null.
            return viewModel.items
        } ?: emptyList()
    }

    /**
     * A null or empty URL returns null without any request.
     */
    suspend fun fetchIcon(url: String?, context: Context): Drawable? {
        url?.takeIf { it.isNotEmpty() }?.let {
            return try {
                // Runs a Coil request with the SVG decoder factory so SVG icons can decode. An
                // error result is logged and yields null, and so does any thrown exception, so
                // callers only ever get a drawable or null.
                val fetchResult = Coil.imageLoader(context).execute(
                    ImageRequest.Builder(context)
                        .data(it)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                )
                if (fetchResult is ErrorResult) {
                    Timber.d(fetchResult.throwable)
                }
                (fetchResult as? SuccessResult)?.drawable
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        }

        return null
    }
}
