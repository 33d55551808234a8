// Stand-in for the MoEngage SDK debugger's activity (not served).
package com.moengage.sdk.debugger

import android.app.Activity

class MoEDebuggerActivity : Activity() {
    val H = "SDKDebugger_1.0.0_MoEDebuggerActivity"
}
