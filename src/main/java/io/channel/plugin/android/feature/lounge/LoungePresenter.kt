/*
 * Loads lounge data for a view and reports changes back to it. fetchLoungeData reads the current
 * channel and the user's main chat id from the stores and shows Loading. It then starts three
 * requests; the bundle request pushes either the bundle or an Error state to the view.
 * bindFetchLoungeData makes each selector fetch event rerun fetchLoungeData, and a constraint flag
 * notifies the view only when its value changes.
 */
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.network.ApiService

class LoungePresenter(
    private val view: LoungeContract.View,
) : BasePresenter(), LoungeContract.Presenter {

    /**
     * Starts false, so the view hears nothing until setUserConstrainted passes true; calling true
     * then true yields a single showConstraintError(true).
     */
    private var userConstraint: Boolean = false
        set(value) {
            if (field != value) {
                view.showConstraintError(value)
            }

            field = value
        }

    override fun fetchLoungeData() {
        val channel = ChannelStore.get().channelState.get()
        val userChatId = UserStore.get().user.get()?.mainChatId
        // Loading is shown before the channel check, so a missing channel moves the view straight
        // from Loading to Error.
        view.updateLoungeDataState(LoungeBundleState.Loading)

        if (channel != null) {
            Api.getOperationsAndOperators(channel.id)
                .call()
                .bind(this)

            // Only this request reports failure to the view, and only its binding carries the
            // FETCH_LOUNGE action; the operations request above has no error handler here.
            Api.getLoungeBundle(
                channel.id,
                view.getPage(),
                userChatId
            ).onError { error ->
                view.updateLoungeDataState(LoungeBundleState.Error(error))
            }.call { bundle ->
                view.updateLoungeDataState(bundle)
            }.bind(this, BindAction.FETCH_LOUNGE)

            presenterScope.launch {
                ApiService.documentApi.getWebsiteUrls(channel.id)
            }
        } else {
            // With no channel, no request is sent and the view gets an Error wrapping a new
            // NullPointerException.
            view.updateLoungeDataState(LoungeBundleState.Error(NullPointerException()))
        }
    }

    override fun setUserConstrainted(constrainted: Boolean) {
        userConstraint = constrainted
    }

    override fun bindFetchLoungeData() {
        // Each fetch event from the selector reruns the full fetch, including the Loading state
        // and all three requests.
        LoungeSelector.bindFetchEvent { fetchLoungeData() }
            .bind(this)
    }


}
