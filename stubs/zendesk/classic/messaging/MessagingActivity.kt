// Stands in for the Zendesk classic messaging screen (not served): the builder keeps the engines
// it is given and show() opens the screen; with no chat service here, the screen says that the
// service isn't available, with none of the SDK's views.
package zendesk.classic.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MessagingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(unavailableMessage(this, "Zendesk chat"))
    }

    class Builder {
        val engines = mutableListOf<Any>()

        fun withEngines(vararg engines: Any): Builder = apply { this.engines.addAll(engines) }

        fun show(context: Context) = startScreen(context, MessagingActivity::class.java)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /** Starts [screen] from [context], in a new task when the context is no activity. */
        fun startScreen(context: Context, screen: Class<*>) {
            val intent = Intent(context, screen)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The screen's one view: "[service] is not available here." */
        fun unavailableMessage(context: Context, service: String): TextView = TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = context.getString(R.string.chat_service_unavailable, service)
        }
    }
}
