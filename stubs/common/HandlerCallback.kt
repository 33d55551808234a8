// Stand-in for the MoEngage SDK's success callback of a device authorization (not served): kind 3
// keeps the token the authority handed out as the handler's current token.
package common

import core.authorization.AuthorizationHandler

class HandlerCallback(private val handler: AuthorizationHandler, private val kind: Int) : (String) -> Unit {
    override fun invoke(token: String) {
        when (kind) {
            3 -> synchronized(handler) { handler.token = token }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
