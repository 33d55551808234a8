// Stands in for the Zendesk Support SDK (not served): it is set up on the Zendesk client and keeps
// it; the request list it opens is RequestListActivity.
package zendesk.support

import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    var zendesk: Zendesk? = null
        private set

    fun init(zendesk: Zendesk) {
        this.zendesk = zendesk
    }
}
