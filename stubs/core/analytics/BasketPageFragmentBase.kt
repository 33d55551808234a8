// Stand-in for the MoEngage SDK's core analytics handler in the form whose log lines
// SessionLogMessage and EventLogMessage build (not served): the user session it holds.
package core.analytics

import session.UserSession

class BasketPageFragmentBase {
    @JvmField
    var currentSession: UserSession? = null
}
