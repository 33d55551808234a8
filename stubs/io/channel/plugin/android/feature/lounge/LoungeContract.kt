// Stands in for Channel.io's lounge screen contract (not in the first commit; the SDK isn't
// served): what the lounge presenter tells its view and what the view asks of the presenter.
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState

interface LoungeContract {
    // A class rather than an interface so that the state update can be internal, as the state
    // type is.
    abstract class View {
        abstract fun showConstraintError(show: Boolean)

        /** The lounge page the view shows, passed on to the lounge bundle request. */
        abstract fun getPage(): String?

        internal abstract fun updateLoungeDataState(state: LoungeBundleState)
    }

    interface Presenter {
        fun fetchLoungeData()

        fun setUserConstrainted(constrainted: Boolean)

        fun bindFetchLoungeData()
    }
}
