// Stand-in for the MoEngage SDK's app open and close handling (not served): kind 2 is the app
// coming to the foreground, any other kind the app going to the background. The analytics service
// isn't rebuilt, so the task only records the event in the instance's log.
package controller

import android.content.Context

class AppOpenTask(val component: CoreComponent, val context: Context, val kind: Int) : Runnable {
    override fun run() {
        val event = if (kind == 2) "onAppOpen()" else "onAppClose()"
        component.sdkInstance.logger.log { "Core_ApplicationLifecycleHandler $event : not sent, the service isn't available here" }
    }
}
