package android.support.v4.media.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.AccountStateHolder
import app.passcode.LockType
import app.passcode.ViewState
import app.product.ui3.OptionValues
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import buttons.VennButton
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.vlayout.VOptionsSelector
import password.PasswordThemeComposables

/**
 * Two composables that the screens' Java restart lambdas (app.compose.product.ScreenContentLambda)
 * call by this class's minified name.
 */
object b_2 {

    /**
     * The store password (lock) screen over [theme]: its video, when the theme has one, filling
     * the screen behind (played muted through the app's media cache [media3Cache], looping as the
     * theme says), then the title, the header (body and time left, [PasswordThemeComposables.header])
     * and the button of the lock type: while the store is Waiting "notify me" ([onNotify]), with a
     * password "enter" ([onEnter]).
     */
    @JvmStatic
    @Composable
    fun a(
        state: ViewState,
        media3Cache: AccountStateHolder,
        theme: StorePasswordTheme,
        onEnter: () -> Unit,
        onNotify: () -> Unit,
    ) {
        Box(Modifier.fillMaxSize()) {
            theme.video?.url?.let { url ->
                val onError = remember { { _: Any? -> } }
                ColorUtils2.VideoPlayer(
                    Modifier.fillMaxSize(), url, theme.video?.shouldLoop ?: false, true, true, media3Cache,
                    false, null, null, onError, null, currentComposer, 0, 0, 0
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                theme.title?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
                PasswordThemeComposables.header(theme, state)
                val waiting = state.lockType == LockType.Waiting
                val label = if (waiting) theme.notifyMe else theme.enter
                VennButton(Modifier.fillMaxWidth(), label?.text.orEmpty(), label, if (waiting) onNotify else onEnter)
            }
        }
    }

    /** One option of an options selector module with its values ([OptionValues]). */
    @JvmStatic
    @Composable
    fun e(
        selector: VOptionsSelector,
        item: OptionsSelectorItem,
        selectedValue: String?,
        onSelect: (String) -> Unit,
        onNotify: () -> Unit,
    ) = OptionValues(selector, item, selectedValue, onSelect, onNotify)
}
