package login

import android.webkit.ValueCallback
import app.compose.state.StateSetterLambda

/**
 * Takes the result of the web render rules script (DispatchTask type 25): once the script has run
 * on the page, the page's loading flag is cleared.
 */
class RenderRulesCallback(private val stateSetter: StateSetterLambda) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        stateSetter.invoke(false)
    }
}
