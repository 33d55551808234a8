/*
 * Packs several unrelated jobs into one Runnable: a constructor records a type code and up to
 * three untyped values, and run() dispatches on that code, casting each value back to the type its
 * job expects. Type 10 resolves URIs to files and hands them to a callback. Type 24 loads a URL
 * through a fragment's view model. Type 25 evaluates configured render rules in a WebView. Callers
 * must put each value in the slot its type reads, or the casts throw ClassCastException.
 */
package app.dispatch2

import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import app.messaging.TaskExecutor
import attachments.FilesCallback
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.compose.state.StateSetterLambda
import app.login2.WebViewFragment
import app.login2.EmailLoginWebViewState
import login.RenderRulesCallback
import logs.DebugLog
import app.di.ConfigManager
import config.VennConfig
import timber.log.Timber

// One runnable for many small tasks; taskType picks the task and arg1..arg3 carry its captured values.
public class DispatchTask : Runnable {
    /**
     * Values 10, 24 and 25 select a task in run(); every other value throws.
     */
    public val taskType: Int

    public val arg1: Any?

    public val arg2: Any?

    public val arg3: Any?

    public constructor(arg1: Any?, arg2: Any?, arg3: Any?, taskType: Int) {
        this.taskType = taskType
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    // The string argument is stored as arg2, the second argument as arg3.
    public constructor(arg1: Any?, arg3: Any?, arg2: String, taskType: Int) {
        this.taskType = taskType
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Fills the slots as type 25 reads them: arg1 is the config, arg2 the WebView and arg3 the
     * setter; loginState is not stored.
     */
    public constructor(config: VennConfig, loginState: EmailLoginWebViewState, webView: WebView, stateSetter: StateSetterLambda) : this(config, webView, stateSetter, 25)

    private fun openNextUrl() {
        val stateSetter = this.arg1 as StateSetterLambda
        stateSetter.invoke(true)
        val viewModel = (this.arg3 as WebViewFragment).viewModel
        val nextUrl = this.arg2 as String
        // launch returns without waiting for loadNextUrl, so the false below is set right after
        // the coroutine starts, not after loading ends.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadNextUrl(nextUrl)
        }
        stateSetter.invoke(false)
    }

    private fun applyWebRenderRules() {
        val webView = this.arg2 as WebView
        val webRenderRules: String? = (this.arg1 as VennConfig).infoConfig.webRenderRules
        val stateSetter = this.arg3 as StateSetterLambda
        // With rules present, the setter goes to RenderRulesCallback and is not called here; a
        // null rules string or a thrown exception ends with false.
        if (webRenderRules != null) {
            try {
                webView.evaluateJavascript(webRenderRules, RenderRulesCallback(stateSetter))
                return
            } catch (e: Exception) {
                Timber.e(e, "Error applying web render rules")
                stateSetter.invoke(false)
                return
            }
        }
        stateSetter.invoke(false)
    }

    override fun run() {
        when (this.taskType) {
            10 -> {
                val files: List<File> = (this.arg1 as TaskExecutor).uriResolver.fetchFilesFromUris(this.arg2 as ArrayList<*>)
                // A null callback means the resolved files are dropped without notice.
                val fetchUriResult: FilesCallback? = this.arg3 as FilesCallback?
                if (fetchUriResult != null) {
                    DebugLog.log("Sending to callback success")
                    fetchUriResult.internalSuccess(files)
                }
            }

            24 -> {
                this.openNextUrl()
            }

            25 -> {
                this.applyWebRenderRules()
            }

            // The other types (library and SDK code the minifier merged in) were moved unchanged to
            // DispatchTaskLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("type " + this.taskType)
        }
    }
}
