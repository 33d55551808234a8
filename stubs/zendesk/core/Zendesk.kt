// Stands in for the Zendesk Core SDK (not served): the client the Support and Chat SDKs are set up
// on. It keeps the account settings and identity it is given; with no Zendesk service here it
// sends nothing.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    var zendeskUrl: String? = null
        private set
    var applicationId: String? = null
        private set
    var oauthClientId: String? = null
        private set
    var identity: Identity? = null
        private set

    val isInitialized: Boolean
        get() = zendeskUrl != null

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
