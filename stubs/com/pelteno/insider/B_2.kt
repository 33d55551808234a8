// Stand-in for the Insider SDK's holder of the app's launch activity (not served): b = the activity
// class the SDK opens from its notifications and in-app messages.
package com.pelteno.insider

object B_2 {
    @JvmField
    var b: Class<*>? = null
}
