package app.holder

import android.app.Activity
import android.view.View
import app.chat.widget.GlobalLayoutDispatcher

/**
 * Watches the activity's content view for the soft keyboard: on each layout pass the dispatcher
 * tells [listener] whether the keyboard covers the screen. The activity removes [layoutListener]
 * when it is destroyed.
 */
class FirstStartupServiceLazy(activity: Activity, val listener: Any) {
    val rootView: View = requireNotNull(activity.findViewById(android.R.id.content))

    val layoutListener = GlobalLayoutDispatcher(this, 4)

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
