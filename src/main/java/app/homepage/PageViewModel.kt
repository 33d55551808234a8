package app.homepage

import basket.BasketRepository

import T2.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LocaleResolver
import app.productcard.ProductStateMapper
import app.pricing.PriceFormatter
import app.storefront.LayoutDataLoader
import com.dorravex.model.shared.ImagePreferenceContext
import preferences.VennSharedPreferences
import config.VennConfig
import resources.ApiClient
import app.flow.collect.WishlistRepository
import currency.PriceCurrencyHandler
import timber.log.Timber

/**
 * Holds the state of a page made of blocks. The first layout is requested once on construction,
 * and later updates reach uiState through in-place update calls only.
 */
class PageViewModel(
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig,
    private val resourceProvider: ApiClient,
    val basketRepository: BasketRepository,
    private val productStateMapper: ProductStateMapper,
    private val wishlistRepository: WishlistRepository,
    private val pageService: LayoutDataLoader,
    private val priceCurrencyHandler: PriceCurrencyHandler,
    private val currencyUtils: PriceFormatter,
    private val imagePreferenceContext: ImagePreferenceContext,
    private val localeProvider: LocaleResolver,
    private val media3Cache: e_2
) : ViewModel() {
    private val uiState = MutableStateFlow<BasketInfoBarLayout>(BasketInfoBarLayout.LoadingPageData)
    val uiStateAlias: StateFlow<BasketInfoBarLayout> = uiState
    private val pendingText = MutableStateFlow<String?>(null)
    private val events = MutableSharedFlow<Function1<BasketInfoBarLayout, BasketInfoBarLayout>>()

    init {
        viewModelScope.launch {
            refreshAll()
        }
        // The early-access flag is cleared on construction, so a true value is seen by only one
        // PageViewModel.
        if (vennSharedPreferences.isEarlyAccessSuccess) {
            vennSharedPreferences.isEarlyAccessSuccess = false
        }
    }

    /**
     * An empty pageIds list is passed straight to every loader. Each launch below runs on its own,
     * so the order of later changes to the page state is not fixed.
     */
    private fun refreshAll(
        pageIds: List<String> = emptyList()
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val jobs =
                listOf(
                    async {
                        loadModulesCoroutine(pageIds)
                    },
                    async {
                        preloadAllLambda(pageIds)
                    },
                    async {
                        try {
                            pageService.streamImageCarousels(pageIds, null) {
                                blockId,
                                block -> loadPageBlock(blockId, block)
                            }
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                    async {
                        try {
                            pageService.streamCustomImageGrids(pageIds, null) {
                                blockId,
                                block -> queryPageBlock(blockId, block)
                            }
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                    async {
                        try {
                            pageService.fetchBlogPostCarousels(pageIds) {
                                blockId,
                                _,
                                blockFlow -> blockFlow.collectLatest { block -> selectionBlock(blockId, block) }
                            }
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                    async {
                        try {
                            pageService.fetchCategoryGrids(pageIds) {
                                blockId,
                                block -> imagePreloadLambda(blockId, block)
                            }
                        } catch (exception: Exception) {
                            Timber.d(exception)
                        }
                    },
                )
            // The outer coroutine ends only after every loader returns. Each loader but the first
            // two catches its own exception, so one failing block type does not stop the others.
            jobs.awaitAll()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The basket flow is collected for the life of viewModelScope. A new basket value
            // cancels configBlock for the previous one.
            basketRepository.asFlow().collectLatest {
                configBlock(it)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This only changes state that is already PageDataLoaded. If the page is still
                // loading at this point, the locale is not applied and this step does not run
                // again.
                uiState.update { current ->
                    if (current is BasketInfoBarLayout.PageDataLoaded) {
                        current.copy(
                            pageData = current.pageData.copy(
                                locale = localeProvider.resolveLocale(vennConfig.getInfoConfig())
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
                // This works like the locale step: the language is written only into a loaded
                // page. update retries the lambda if it races another writer, so resolveLanguage
                // can run more than once.
                uiState.update { current ->
                    if (current is BasketInfoBarLayout.PageDataLoaded) {
                        current.copy(
                            pageData = current.pageData.copy(
                                language = localeProvider.resolveLanguage(vennConfig.getInfoConfig())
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
     * Each emit runs in its own coroutine. MutableSharedFlow with no replay suspends until
     * collectors take the value, and events sent while none collect are dropped.
     */
    private fun emitEvent(it: Function1<BasketInfoBarLayout, BasketInfoBarLayout>) {
        viewModelScope.launch {
            events.emit(it)
        }
    }
}
