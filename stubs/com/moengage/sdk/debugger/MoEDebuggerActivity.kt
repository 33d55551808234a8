// Stand-in for the MoEngage SDK debugger's activity (not served): its view model, the views the
// debugger screen's lambdas (app.debugger) update, the log level it starts debugging at and its
// toast.
package com.moengage.sdk.debugger

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import core.SdkInstanceManager
import model.LogDestination
import viewmodel.DebuggerViewModel

class MoEDebuggerActivity : Activity() {
    val H = "SDKDebugger_1.0.0_MoEDebuggerActivity"

    /** The default instance's debugger state; set up in onCreate. */
    lateinit var viewModel: DebuggerViewModel

    /** The level debugging starts at: verbose (5). */
    var I0: Int = 5

    val progressBarView: View by lazy { ProgressBar(this) }
    val errorMessageView: View by lazy { TextView(this) }
    val infoSectionView: View by lazy { LinearLayout(this) }
    val startDebuggerView: View by lazy { Button(this) }
    val stopDebuggerView: View by lazy { Button(this) }
    val extendDebuggerTimeView: View by lazy { Button(this) }
    val deviceIdView: TextView by lazy { TextView(this) }
    val uniqueIdView: TextView by lazy { TextView(this) }
    val logLevelView: TextView by lazy { TextView(this) }
    val startTimeView: TextView by lazy { TextView(this) }
    val endTimeView: TextView by lazy { TextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInstanceManager.defaultInstance?.let { viewModel = DebuggerViewModel(it) }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (view in listOf(progressBarView, errorMessageView, infoSectionView, deviceIdView, uniqueIdView,
            logLevelView, startTimeView, endTimeView, startDebuggerView, stopDebuggerView, extendDebuggerTimeView)) {
            root.addView(view)
        }
        setContentView(root)
    }

    /** Shows [message] where [destination] says. */
    fun m0(message: String, destination: LogDestination) {
        if (destination == LogDestination.TOAST) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
