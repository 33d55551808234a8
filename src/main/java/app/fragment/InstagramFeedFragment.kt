/*
 * Hosts the Instagram feed screen. onCreate sets up the view model's paging pipeline, onCreateView
 * puts a Compose tree on screen, and renderFeed draws the list, an empty message and a loader from
 * LazyPagingItems. Pages come from ShopableInstagramPagingSource through a Pager, and the Pager's
 * cached flow is collected on the view model scope into StateUpdateCollector. The Compose side
 * reads the view model's state flow through FeedContentLambda. The username and type arguments
 * must be present when onCreate runs, because both are unwrapped with !!.
 */
package app.fragment

import app.account.AccountStateHolder
import app.ui.label.ThemedLabel
import config.ButtonLinker
import config.VennConfig
import loading.LoadingIndicator
import locals.LocalThemeConfig
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.PagingData
import shoppable.ShoppableInstagramPost
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import app.loyalty.tiers.DispatchLambda
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.VennNavigator
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import app.compose.call

class InstagramFeedFragment : HiltBaseFragment() {

    override fun shouldShowBottomNav(): Boolean = true

    override fun getScreenName(): String = "instagram_feed"

    @Inject
    lateinit var router: VennNavigator

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var dataStore: AccountStateHolder

    @Inject
    lateinit var vennConfig: VennConfig

    val viewModel: InstagramFeedViewModel by viewModels()

    private val username by lazy { ArgumentProvider(this, 0).invoke() as String? }
    private val type by lazy { ArgumentProvider(this, 1).invoke() as String? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // This first assignment makes pagingSource readable at once; the Pager factory below
            // replaces it with each new source it creates.
            pagingSource = ShopableInstagramPagingSource(shopableInstagramRepository, username!!, type!!)
            // Marks the screen as loading while keeping whatever paged flow the state already
            // holds.
            uiState.update { FeedViewState(true, it.blogPostsPaged) }
            viewModelScope.launch(Dispatchers.IO) {
                // Pages hold 10 posts, and the first load fetches the same 10. The next page is
                // requested once the list is within 4 items of the loaded end.
                val config = PagingConfig(pageSize = 10, prefetchDistance = 4, initialLoadSize = 10)
                // A null initial key makes the first load ask for page 0. The factory runs again
                // on every invalidation, so pagingSource always points at the newest source.
                val pager = Pager(config, null) { ShopableInstagramPagingSource(shopableInstagramRepository, username!!, type!!).also { pagingSource = it } }
                // cachedIn keeps loaded pages in the view model scope, so new collectors share
                // them instead of reloading.
                val cachedInFlow = pager.flow.cachedIn(viewModelScope)
                // collectLatest cancels the handling of an earlier PagingData when a newer one
                // arrives, and each value goes to a StateUpdateCollector built on this view model.
                @Suppress("UNCHECKED_CAST")
                cachedInFlow.collectLatest(StateUpdateCollector(this@apply, null) as suspend (PagingData<ShoppableInstagramPost>) -> Unit)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent(composableLambdaInstance(487698103, true, FeedContentLambda(this@InstagramFeedFragment, 1)) as @Composable () -> Unit)
    }

    fun renderFeed(
        isLoading: Boolean,
        pagingItems: LazyPagingItems<*>?,
        composer: Composer,
        changed: Int
    ) {
        val composer1 = composer.startRestartGroup(-2123428800)
        // Each parameter adds two bits: the higher one when it changed and the lower one when it
        // did not. For example, with nothing changed and changed = 0, dirty is 0x2 | 0x10 | 0x80 =
        // 0x92.
        val dirty = changed or
                (if (composer1.changed(isLoading)) 0x4 else 0x2) or
                (if (composer1.changedInstance(pagingItems)) 0x20 else 0x10) or
                (if (composer1.changedInstance(this)) 0x100 else 0x80)
        // Skips only when all three parameters report unchanged and bit 0x1 is clear. The restart
        // path below sets that bit, so a scope restart always redraws.
        if ((dirty and 0x93) == 0x92 && composer1.skipping) {
            composer1.skipToGroupEnd()
        } else {
            val listState = composer1.call { rememberLazyListState() }
            val fillModifier = Modifier.fillMaxSize()
            // All three parts are children of one full-size Box, so the centered loader and the
            // list can show at the same time, with the loader on top.
            composer1.call { Box(fillModifier, Alignment.TopStart, false) {
            // Each optional branch sits in its own replace group with a fixed key, so showing or
            // hiding one part does not shift the slots of the others.
            composer1.startReplaceGroup(1450276041)
            // Empty message once paging has reached the end without any items
            if ((pagingItems != null && pagingItems.loadState.append is LoadState.NotLoading) && pagingItems.loadState.append.endOfPaginationReached && pagingItems.itemCount == 0 && !isLoading) {
                composer1.call { Box(fillModifier, Alignment.Center, false) {
                val emptyText = stringResource(2131953436)
                ThemedLabel(
                    Modifier.fillMaxWidth(),
                    text = emptyText,
                    theme = LabelTheme(
                        null,
                        LabelAlignment.Center,
                        TextStyle("bold", 14)
                    )
                )
                } }
            }
            composer1.endReplaceGroup()
            val refreshState = if (pagingItems != null) pagingItems.loadState.refresh else null
            composer1.startReplaceGroup(1450305078)
            // Centered loader while the list is refreshing
            if (refreshState is LoadState.Loading) {
                composer1.call { Box(fillModifier, Alignment.Center, false) {
                LoadingIndicator(color = (composer1.consume(LocalThemeConfig) as ThemeConfig).loadingIndicatorColor.color)
                } }
            }
            composer1.endReplaceGroup()
            composer1.startReplaceGroup(1450322102)
            // The list is also drawn when pagingItems is null; it is left out whenever pagingItems
            // holds zero items.
            if (pagingItems == null || pagingItems.itemCount != 0) {
                val listModifier = Modifier.fillMaxWidth()
                composer1.startReplaceGroup(-1633490746)
                // Both instance checks must run, so the non-short-circuit `or` is used
                val invalid = ((dirty and 0x70) == 32 || composer1.changedInstance(pagingItems)) or
                        composer1.changedInstance(this@InstagramFeedFragment)
                var content: Any? = composer1.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, so the first composition
                // always builds the DispatchLambda.
                if (invalid || content == Composer.Empty) {
                    content = DispatchLambda(5, pagingItems, this@InstagramFeedFragment)
                    composer1.updateRememberedValue(content)
                }
                composer1.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                val listContent = content as LazyListScope.() -> Unit
                composer1.call { LazyColumn(listModifier, listState) { listContent() } }
            }
            composer1.endReplaceGroup()
            } }
        }
        // Re-runs renderFeed with the same arguments when this scope is invalidated; or-ing 1 into
        // changed forces the redraw described above.
        composer1.endRestartGroup()?.updateScope { c, _ -> renderFeed(isLoading, pagingItems, c, changed or 1) }
    }
}
