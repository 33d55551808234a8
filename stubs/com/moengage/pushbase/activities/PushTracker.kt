// Stand-in for the MoEngage push module's click tracker activity (not served), which a tap on a
// push notification starts: click tracking goes to the push service, which isn't here, so it closes
// at once.
package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle

class PushTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
