// Stands in for the Zendesk Support SDK's request list screen (not served): with no Zendesk
// service here, show() opens nothing.
package zendesk.support.requestlist

import android.content.Context

class RequestListActivity {
    class Builder {
        fun show(context: Context) = Unit
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
