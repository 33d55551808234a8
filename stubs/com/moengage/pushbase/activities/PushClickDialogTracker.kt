// Stand-in for the MoEngage push module's remind-later dialog activity (not served), which a
// notification's "remind later" button starts: rescheduling is the push service's, which isn't here,
// so it closes at once.
package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle

class PushClickDialogTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
