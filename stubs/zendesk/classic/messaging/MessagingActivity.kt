// Stands in for the Zendesk classic messaging screen (not served): the builder keeps the engines
// it is given; with no chat service here, show() opens nothing. The screen itself is an activity
// with none of the SDK's views.
package zendesk.classic.messaging

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class MessagingActivity : AppCompatActivity() {
    class Builder {
        val engines = mutableListOf<Any>()

        fun withEngines(vararg engines: Any): Builder = apply { this.engines.addAll(engines) }

        fun show(context: Context) = Unit
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
