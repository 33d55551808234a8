/*
 * Implements one callback class whose integer kind picks which of several unrelated bodies runs
 * when it is called with a single argument. The bodies cover option selection, lazy list rows for
 * tag carousels, reviews, paged feed items and loyalty transactions, restock handling, login and
 * customer query results, one-shot live event delivery, text field updates, video view creation
 * and link clicks. The two captured values f and t are cast differently for each kind, so a kind
 * must always be paired with the values its branch expects. The login branches do not do their
 * work inline; they launch coroutines in the view model's scope.
 */
package app.loyalty.tiers

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.adapters.TagAndTransactionContent
import app.compose.product.ListIndexLambda
import app.account2.ForgotPasswordFragment
import app.account2.ViewState
import kotlinx.coroutines.flow.update
import app.lifecycle.SingleLiveEvent
import app.login.CustomerFailureLambda
import app.login.CustomerIdLambda
import app.login.MissingCustomerLambda
import app.login3.LoginErrorEmitter2
import app.login3.LoginViewModel
import app.login3.LoginCustomerEmitter
import app.login3.MultipassLoginJob
import app.login3.LoginResultEmitter
import app.loyalty.ContentLambda
import app.loyalty.ViewState as LoyaltyViewState
import androidx.paging.compose.LazyPagingItems
import app.product.RestockHandler
import app.product.compose2.ProductLambda
import app.fragment.InstagramFeedFragment
import storage.PreferenceStore
import app.util.IdConverter
import checkout.core.ApiResult
import checkout.core.FailureResult
import checkout.core.Mutation
import checkout.core.QuerySuccess
import checkout.core.QueryRoot
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VReviewCards
import com.dorravex.model.vlayout.VSingleVariationSelector
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.compose.composableOf2

/** Function class shared by several lambdas: [kind] selects the body, [f] and [t]
 *  are the two values the selected lambda captured (either may be null). */
class DispatchLambda(
    val kind: Int,
    val f: Any?,
    val t: Any?,
) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1, f and t without checks, so a kind paired with the wrong captured
     * types fails with ClassCastException when the lambda is called, not when it is built. Most
     * branches return Unit, but kind 13 returns the created View. Any kind that is not matched,
     * including negative values and values above 13, falls into the link click branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {

        /** Reports the chosen value together with the option's name. */
        0 -> {
            (f as (String, String) -> Unit)((t as OptionsSelectorItem).optionName, p1 as String)
        }

        /** Product tag carousel row. */
        1 -> {
            // In each branch that receives a LazyListScope, the branch only declares items on it
            // and composes nothing itself.
            val scope = p1 as LazyListScope
            // The item count is the list's size when the builder runs, so a list of 3 models
            // declares exactly 3 items. A later change to the list is not seen until the builder
            // runs again.
            val models = f as ArrayList<*>
            // With key null, items are identified by their position, so inserting a model shifts
            // the remembered state of every item after it.
            scope.items(
                count = models.size,
                key = null,
                contentType = ListIndexLambda(models, 8),
                itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, run {
                        // The theme cast and the content object are evaluated once, when the item
                        // content lambda is built, not once per item.
                        val carouselItemTheme = t as VProductTagCarousel
                        TagAndTransactionContent(1, models, carouselItemTheme)
                    }))
            )
        }

        /** Review cards row. */
        2 -> {
            val scope = p1 as LazyListScope
            // One item is declared for each review in the response, and an empty reviews list
            // declares none.
            val reviewData = f as JudgeMeResponse
            scope.items(
                count = reviewData.reviews.size,
                itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1022884898, true, run {
                        val cardsTheme = t as VReviewCards
                        ProductLambda(4, cardsTheme, reviewData)
                    })),
            )
        }

        // Kind 3 was Intercom's overlay presenter update, merged into this class by the minifier; it
        // is kept in DispatchLambdaLibraryCopies.kt (out of the build: it calls the SDK's
        // internals) and nothing in the app uses it.
        3 -> throw IllegalArgumentException("kind 3")

        // Kind 4 was Compose UI's graphics layer placement (a layer modifier's measure), kept in
        // DispatchLambdaLibraryCopies.kt (out of the build); nothing in the app builds it.
        4 -> throw IllegalArgumentException("kind 4")

        /** List with one item per entry of the optional item source. */
        5 -> {
            val scope = p1 as LazyListScope
            // A null paging source is allowed. It yields a count of 0, so nothing is declared and
            // nothing fails.
            val list = f as LazyPagingItems<*>?
            scope.items(
                count = list?.itemCount ?: 0,
                itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1170447606, true, run {
                        val settings = t as InstagramFeedFragment
                        ProductLambda(5, list, settings)
                    })),
            )
        }

        /** Passes the product on only when restock notifications are enabled. */
        6 -> {
            val product = p1 as ProductState
            val selection = f as VSingleVariationSelector
            // The callback fires only when options exist and report that restock notifications are
            // enabled. A null options object counts as disabled, and the branch still returns Unit
            // either way.
            if (selection.options?.restockNotificationEnabled() == true)
                (t as (ProductState) -> Unit)(product)
            Unit
        }

        /** Registers the product and confirms it with a toast. */
        7 -> {
            val product = p1 as ProductState
            (f as RestockHandler).register(product)
            val ctx = t as Context
            // The toast comes after register, so the confirmation shows only if registration
            // returns normally. A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(ctx, ctx.getString(2131951659), 0).show()
        }

        /** Handles the result of the multipass access token mutation. */
        8 -> {
            val result = p1 as ApiResult<*>
            val vm = f as LoginViewModel
            when (result) {
                is QuerySuccess -> {
                    // Response-level errors take precedence: when any are present, the data
                    // payload is not read at all and the whole result goes to LoginResultEmitter.
                    if (result.response.errors.isNotEmpty())
                        vm.viewModelScope.launch(block = LoginResultEmitter(result, vm))
                    else {
                        // A null data block or a null token payload ends the branch without
                        // launching anything, so no emitter or job runs in that case.
                        val data = result.response.data as Mutation?
                        if (data?.customerAccessTokenCreateWithMultipass != null) {
                            val payload = data?.customerAccessTokenCreateWithMultipass
                            if (payload != null) {
                                // User errors on the payload go to the error emitter. Only an
                                // error-free payload starts the login job, which runs on
                                // Dispatchers.IO and receives the token description captured in t.
                                if (payload.customerUserErrors.size > 0)
                                    vm.viewModelScope.launch(
                                        block = LoginErrorEmitter2(vm, payload)
                                    )
                                else
                                    vm.viewModelScope.launch(
                                        Dispatchers.IO,
                                        block = {
                                            MultipassLoginJob(vm, payload, t as MultipassTokenDescription).run()
                                        }
                                    )
                            }
                        }
                    }
                    Unit
                }

                is FailureResult -> {
                    // Failures are reported on the scope's default main dispatcher, unlike the
                    // login job above, which runs on IO.
                    vm.viewModelScope.launch { LoginCustomerEmitter(result, vm).run() }
                    Unit
                }
            }
        }

        /** Handles the customer query result and stores the customer id. */
        9 -> {
            val result = p1 as ApiResult<*>
            val vm = f as LoginViewModel
            when (result) {
                is QuerySuccess -> {
                    // The customer's id is read from the query root and turned into a string. A
                    // missing customer, a missing id and an empty id all count as not found.
                    val data = result.response.data as QueryRoot?
                    val customerId = data?.customer?.get("id")?.toString()
                    when {
                        customerId == null || customerId.isEmpty() -> {
                            vm.viewModelScope.launch(block = MissingCustomerLambda(result, null, vm))
                        }

                        else -> {
                            // The converted id, not the raw one, is stored under the preference
                            // key customerId and passed to the IO job together with the string
                            // captured in t.
                            val customerToken = IdConverter.convert(customerId)
                            PreferenceStore.putString(vm.shopifySharedPreferences.preferences, "customerId", customerToken)
                            vm.viewModelScope.launch(
                                Dispatchers.IO,
                                block = CustomerIdLambda(vm, customerToken, t as String, null)
                            )
                        }
                    }
                    Unit
                }

                is FailureResult -> {
                    // Failures skip the preference write entirely, so any customerId stored
                    // earlier is left as it was.
                    vm.viewModelScope.launch(block = CustomerFailureLambda(result, null, vm))
                    Unit
                }
            }
        }

        /** Delivers a pending value to the observer only once. */
        10 -> {
            // compareAndSet flips pending from true to false atomically, so when several calls
            // race on one pending value, only one of them sees true and delivers it. Later calls
            // deliver nothing until pending is set again.
            if ((f as SingleLiveEvent<*>).pending.compareAndSet(true, false))
                (t as Observer<Any?>).onChanged(p1)
            Unit
        }

        /** Stores the typed text in the input field that has the same purpose. */
        11 -> {
            val text = p1 as String
            val state = (f as ForgotPasswordFragment).viewModel.emailState
            val purpose = (t as UserTextFieldInputData).purpose
            // MutableStateFlow.update may rerun this transform if the state changes at the same
            // time, so the lambda only builds a fresh ViewState from the mapped input list and has
            // no side effects.
            state.update { old ->
                ViewState(
                    old.userInputInfo.map {
                        when {
                            // Every entry whose purpose matches gets the new text and its fourth
                            // component set to true, while its first two components are kept. If
                            // two entries share the purpose, both change; if none matches, the
                            // list is copied unchanged.
                            it.purpose == purpose -> it.copy(it.component1(), it.component2(), text, true)
                            else -> it
                        }
                    }
                )
            }
            Unit
        }

        /** Loyalty transactions list, or the empty content when there are none. */
        12 -> {
            val scope = p1 as LazyListScope
            val root = f as State<LoyaltyViewState>
            when {
                // A null data block, null transactions and an empty list all show the single
                // fallback item from ContentLambda instead of an empty list.
                root.value.data?.transactions.isNullOrEmpty() ->
                    scope.item(content = ContentLambda.transactionsItem)

                else -> {
                    val transactions = root.value.data?.transactions
                    if (transactions != null) {
                        val carouselItemTheme = t as TransactionsTheme
                        // Items are declared the same way as in kind 1, with position-based
                        // identity, but the content type tag is 16 and the content is the
                        // transaction variant of TagAndTransactionContent.
                        scope.items(
                            count = transactions.size,
                            key = null,
                            contentType = ListIndexLambda(transactions, 16),
                            itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, TagAndTransactionContent(2, transactions, carouselItemTheme)))
                        )
                    }
                }
            }
            Unit
        }

        /** Creates the video view, or an empty view when the player view can't be created. */
        13 -> {
            val contextInit = f as Context
            val playerInit = t as ExoPlayer
            // Any exception thrown while building or configuring the player view is logged and
            // replaced by a plain empty View, so this branch always returns a View.
            try {
                PlayerView(contextInit).apply {
                    this.useController = false  // disable controls
                    this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM  // fill screen, crop if needed
                    // The player is attached only after the controller is turned off and zoom
                    // resize is set, so the view is fully configured before playback is bound to
                    // it.
                    this.player = playerInit
                }
            } catch (e: Exception) {
                Timber.e(e, "Error creating PlayerView")
                View(contextInit)
            }
        }

        /** Passes the link annotated at the clicked offset to the listener, if any. */
        else -> {
            val offset = p1 as Int
            val link: AnnotatedString.Range<String>? =
                (f as AnnotatedString).getStringAnnotations(offset, offset).firstOrNull()
            // The tag must be the exact name of a LinkConfigType constant, because valueOf throws
            // IllegalArgumentException for any other string. An empty annotation item becomes a
            // null payload.
            if (link != null) {
                // A null listener is allowed and simply drops the click.
                val listener = t as ((LinkConfig) -> Unit)?
                listener?.invoke(
                    LinkConfig(
                        type = LinkConfigType.valueOf(link.tag),
                        payload = if (link.item != "") link.item else null
                    )
                )
            }
            Unit
        }
    }
}
