// Stand-in for the MoEngage push module's worker service (not served), which a notification's
// delete intent starts; it stops at once.
package com.moengage.pushbase.internal

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MoEPushWorker : Service() {
    val tag = "PushBase_8.3.0_MoEPushWorker"

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
