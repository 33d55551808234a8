package app.booking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.brands.ActionCallback
import app.compose.lambdas2.ChatButtons
import app.ui.fragment.HiltComposeFragment
import app.ui.theme.VennTheme

/**
 * A screen's content that its fragment sets on a ComposeView, chosen by [kind]. Kind 5 is the
 * contact tray of [HiltComposeFragment]: the concierge links in the app theme; a tapped phone,
 * e-mail or text link opens its app and closes the tray (ActionCallback kind 7).
 */
class ScreenContentLambda4(private val owner: Any, private val kind: Int) {

    val value: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        when (kind) {
            5 -> {
                val fragment = owner as HiltComposeFragment
                val context = LocalContext.current
                VennTheme(fragment.injector!!) {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        ChatButtons.conciergeLinks(fragment.injector!!, fragment.preferences!!) { link ->
                            ActionCallback(link, context, fragment, 7).invoke()
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
