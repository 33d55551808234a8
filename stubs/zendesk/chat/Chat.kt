// Stands in for the Zendesk Chat SDK (not served): it keeps the account key it is set up with;
// with no chat service here no conversation starts.
package zendesk.chat

import android.content.Context

enum class Chat {
    INSTANCE;

    var accountKey: String? = null
        private set

    fun init(context: Context, accountKey: String) {
        this.accountKey = accountKey
    }
}
