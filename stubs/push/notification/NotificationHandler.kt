// Stand-in for the MoEngage push module's notification handler (not served): holds the app's
// message listener that the delivery callbacks are passed to.
package push.notification

import com.moengage.pushbase.push.PushMessageListener

internal class NotificationHandler(val pushMessageListener: PushMessageListener)
