/*
 * Holds the homepage screen state in a state flow that starts as loading and changes only through
 * copy-on-update steps. refreshAll starts the module loaders and the block streams on the IO
 * dispatcher, along with a lifelong basket-count collector and the locale and language steps.
 * Block callbacks send page-data changes through the events flow. A collector launched at
 * construction receives them, and onEvent applies each one to a loaded page. Every update written
 * in this class leaves a state that is not HomepageData unchanged.
 */
package app.homepage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountStateHolder
import app.di.LocaleResolver
import app.productcard.ProductStateMapper
import app.pricing.PriceFormatter
import app.result.LoadResult
import app.result.asResultFlow
import app.storefront.LayoutDataLoader
import app.ui.theme.ApiClient
import basket.BasketRepository
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import app.di.ConfigManager
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.PageData
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import preferences.VennSharedPreferences
import config.VennConfig
import app.flow.collect.WishlistRepository
import currency.PriceCurrencyHandler
import timber.log.Timber

class PageViewModel(
    @JvmField val vennSharedPreferences: VennSharedPreferences,
    @JvmField val vennConfig: VennConfig,
    private val apiClient: ApiClient,
    val basketRepository: BasketRepository,
    @JvmField val productStateMapper: ProductStateMapper,
    @JvmField val wishlistRepository: WishlistRepository,
    @JvmField val layoutDataLoader: LayoutDataLoader,
    val priceCurrencyHandler: PriceCurrencyHandler,
    val priceFormatter: PriceFormatter,
    @JvmField val imagePreferenceContext: ImagePreferenceContext,
    @JvmField val localeProvider: LocaleResolver,
    @JvmField val accountStateHolder: AccountStateHolder
) : ViewModel() {
    /**
     * The shown updates only copy a HomepageData value, so something outside these methods must
     * first replace HomepageLoading before any change here takes effect.
     */
    @JvmField val uiState = MutableStateFlow<HomepageState>(HomepageLoading)
    /**
     * A read-only view of the same flow, so collectors see exactly the values written to uiState.
     */
    val uiStateAlias: StateFlow<HomepageState> = uiState
    val pendingText = MutableStateFlow<String?>(null)
    /**
     * This flow has no replay and no buffer. An emit waits until every current subscriber has
     * received it, and a value sent while nothing collects is lost.
     */
    @JvmField val events = MutableSharedFlow<Function1<PageData, PageData>>()

    init {
        // The block loaders' changes reach the loaded page through this collector.
        viewModelScope.launch { ObservePagesCoroutine(this@PageViewModel)(this) }
        // refreshAll launches its own coroutines, so this outer launch returns as soon as the call
        // has started them.
        viewModelScope.launch {
            refreshAll()
        }
        if (vennSharedPreferences.isEarlyAccessSuccess) {
            vennSharedPreferences.isEarlyAccessSuccess = false
        }
    }

    /**
     * An empty module list is passed straight to every loader. Each launch below runs on its own,
     * so the order of later changes to the page state is not fixed.
     */
    @Suppress("UNCHECKED_CAST")
    fun refreshAll(
        pageIds: List<ModuleConfig> = emptyList()
    ) {
        // The six loads run in parallel as children of one coroutine. The four block loaders catch
        // and log their own exceptions, so a failure in one of them does not cancel its siblings
        // through the shared scope.
        viewModelScope.launch(Dispatchers.IO) {
            val jobs =
                listOf(
                    async {
                        LoadModulesCoroutine(this@PageViewModel, pageIds)()
                    },
                    async {
                        PreloadAllLambda(this@PageViewModel, pageIds)(this)
                    },
                    async {
                        try {
                            // The unchecked cast lets the block object be passed where the loader
                            // expects a suspend callback over the carousel map.
                            layoutDataLoader.streamImageCarousels(pageIds, null,
                                LoadPageBlock(this@PageViewModel, null)
                                    as suspend (Map<String, List<VImageCarouselImageConfig>>) -> Unit)
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                    async {
                        try {
                            layoutDataLoader.streamCustomImageGrids(pageIds, null,
                                QueryPageBlock(this@PageViewModel, null)
                                    as suspend (Map<String, List<VCustomImageGridItem>>) -> Unit)
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                    async {
                        try {
                            // A block with a null flow is skipped. For the others, collectLatest
                            // cancels the handling of an older result when a newer one arrives.
                            layoutDataLoader.fetchBlogPostCarousels(pageIds) {
                                blockId,
                                _,
                                blockFlow -> blockFlow?.collectLatest(
                                    SelectionBlock(this@PageViewModel, blockId, null)
                                        as suspend (LoadResult<*>) -> Unit)
                            }
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                    async {
                        try {
                            // Only the first value of each result's converted flow reaches the
                            // block. Any later values from that flow are ignored.
                            layoutDataLoader.fetchCategoryGrids(pageIds) {
                                blockId,
                                block -> block.collectLatest { result ->
                                    (PreloadItemLambda(this@PageViewModel, blockId, null)
                                        as suspend (Result<Any?>) -> Unit)(result.asResultFlow().first())
                                }
                            }
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                )
            // Waits for all six loads, so this coroutine stays active as long as the longest-lived
            // stream keeps collecting.
            jobs.awaitAll()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The basket count is collected for the life of viewModelScope. A new count cancels
            // the config block for the previous one.
            basketRepository.observeBasketCount().collectLatest(
                ConfigBlock(this@PageViewModel, null) as suspend (Int) -> Unit)
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This only changes state that is already loaded. If the page is still
                // loading at this point, the locale is not applied and this step does not run
                // again.
                uiState.update { current ->
                    if (current is HomepageData) {
                        // update retries its lambda when another writer changes the state at the
                        // same moment, so resolveLocale may run more than once. If it throws, the
                        // exception is logged and the state stays as it was.
                        current.copy(
                            pageData = current.pageData.copy(
                                currentLocale = localeProvider.resolveLocale(vennConfig.getInfoConfig())
                            )
                        )
                    } else {
                        current
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This runs alongside the locale step. Each update is applied to the newest state,
                // so the language and the locale do not overwrite each other.
                uiState.update { current ->
                    if (current is HomepageData) {
                        current.copy(
                            pageData = current.pageData.copy(
                                selectedLanguage = localeProvider.resolveLanguage(vennConfig.getInfoConfig())
                            )
                        )
                    } else {
                        current
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * The launch keeps callers from suspending while emit waits for subscribers.
     */
    fun emitEvent(it: Function1<PageData, PageData>) {
        viewModelScope.launch {
            events.emit(it)
        }
    }

    /**
     * Another homepage of the switcher was chosen: the loaded state takes that homepage's switcher
     * tab, logo and bar theme (the pages themselves stay loaded).
     */
    fun onTabChange(index: Int) {
        // Assumes vennConfig is a ConfigManager; any other implementation throws a
        // ClassCastException before the state is touched.
        val homepageTheme = (vennConfig as ConfigManager).themeConfig.homepageTheme
        uiState.update { current ->
            if (current is HomepageData) {
                // For example, index 1 takes the second switcher entry, and an index past the end
                // gives a null switcher through getOrNull.
                current.copy(
                    themeSwitcher = homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(index),
                    navLogo = homepageTheme?.logoOverride(index),
                    topBarTheme = homepageTheme?.getNavBarTheme(index),
                )
            } else {
                current
            }
        }
    }

    /** Toggles [product]'s bookmark (its first variation). */
    fun onAddToWishlistClicked(product: ProductState) {
        // Runs on IO so the caller returns at once; the work is done by AddToWishlistCoroutine.
        viewModelScope.launch(Dispatchers.IO) { AddToWishlistCoroutine(this@PageViewModel, product)() }
    }

    /** Applies one change that a block loader emitted to the loaded page's data. */
    fun onEvent(event: Function1<PageData, PageData>) {
        // A change that arrives before the page is loaded is dropped rather than queued, so it has
        // no effect on the state set later.
        uiState.update { if (it is HomepageData) it.copy(pageData = event(it.pageData)) else it }
    }

    /**
     * The cast is not checked at this point, so a function over other types fails only when it is
     * later applied to the page data.
     */
    companion object {
        /**
         * The decompiled block lambdas' entry to [emitEvent]; their merged lambda classes are
         * declared over Any? (a Function1 of any types for Java), each a page data update.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun emitEvent(viewModel: PageViewModel, event: Function1<*, *>) =
            viewModel.emitEvent(event as Function1<PageData, PageData>)
    }
}
