// Stand-in for the MoEngage push module's notification action receiver (not served): receives
// and ignores the actions, as the module isn't here.
package com.moengage.pushbase.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MoEPushReceiver : BroadcastReceiver() {
    val tag = "PushBase_8.3.0_MoEPushReceiver"

    override fun onReceive(context: Context, intent: Intent) = Unit
}
