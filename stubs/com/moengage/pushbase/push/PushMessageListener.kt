// Stand-in for the MoEngage push module's message listener (not served): the callbacks made when a
// notification is received. The app may subclass it; by default each does nothing.
package com.moengage.pushbase.push

import android.content.Context
import android.os.Bundle

open class PushMessageListener {
    open fun onNotificationReceived(context: Context, payload: Bundle) = Unit

    open fun onPostNotificationReceived(context: Context, payload: Bundle) = Unit
}
