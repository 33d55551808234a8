package password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passcode.LockType
import app.passcode.ViewState
import app.ui.label.ThemedLabel
import com.dorravex.model.config.StorePasswordTheme

/** Pieces of the store password (lock) screen drawn from its StorePasswordTheme. */
object PasswordThemeComposables {

    /**
     * The text under the lock screen's title: the theme's body and, while the store is still
     * locked (Waiting), the date title and the time left until it opens as days, hours, minutes
     * and seconds (zero once the end time has passed).
     */
    @Composable
    fun header(theme: StorePasswordTheme, state: ViewState) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            theme.body?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
            if (state.lockType == LockType.Waiting) {
                theme.dateTitle?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
                val seconds = maxOf(0L, state.remainingTime)
                val remaining = String.format(
                    "%02d:%02d:%02d:%02d",
                    seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60
                )
                ThemedLabel(modifier = Modifier.fillMaxWidth(), text = remaining, theme = theme.dateElement)
            }
        }
    }
}
