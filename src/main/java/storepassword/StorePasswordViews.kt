package storepassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passcode.LockScreenViewModel
import app.passcode.LockType
import app.ui.label.ThemedLabel
import com.dorravex.model.config.StorePasswordTheme
import password.PasswordThemeComposables

/** Pieces of the store password (lock) screen. */
object StorePasswordViews {

    /** A line of the password screen: [text] in the default label style. */
    @Composable
    fun passwordLabel(modifier: Modifier, text: String) {
        ThemedLabel(modifier = modifier, text = text)
    }

    /**
     * The lock screen on [theme]: its title, the header (body and time left) and the button of
     * the lock type: while the store is Waiting "notify me" subscribes to the store's push topic,
     * with a password "enter" asks for the password.
     */
    @Composable
    fun storePassword(theme: StorePasswordTheme, viewModel: LockScreenViewModel) {
        val state by viewModel.lockState.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            theme.title?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
            PasswordThemeComposables.header(theme, state)
            val waiting = state.lockType == LockType.Waiting
            val button = if (waiting) theme.notifyMe else theme.enter
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = button?.text.orEmpty(),
                theme = button,
                onClick = { if (waiting) viewModel.subscribeToPushTopic() else viewModel.requirePassword() },
            )
        }
    }
}
