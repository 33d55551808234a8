// Stand-in for the MoEngage push module's notification permission activity (not served).
package com.moengage.pushbase.internal.activity

import android.app.Activity

class PermissionActivity : Activity() {
    val H = "PushBase_8.3.0_PermissionActivity"
}
