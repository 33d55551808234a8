// Stands in for the Zendesk Support SDK's request list screen (not served): show() opens the
// screen; with no Zendesk service here, it says that the service isn't available.
package zendesk.support.requestlist

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zendesk.classic.messaging.MessagingActivity

class RequestListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MessagingActivity.unavailableMessage(this, "Zendesk Support"))
    }

    class Builder {
        fun show(context: Context) = MessagingActivity.startScreen(context, RequestListActivity::class.java)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
