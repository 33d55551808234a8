/*
 * Renders the store lock screen from the view model's lock state, taking texts and styles from the
 * store password theme and falling back to string resources where the theme gives none. The lock
 * type picks between the password form and the countdown with an action, and the store access
 * picks which action is shown. The typed password, the wrong-password flag and the notified flag
 * live in remembered local state, so they survive recomposition but reset when the screen leaves
 * composition. remainingText formats the countdown seconds.
 */
package app.passcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.navigation.VennNavigator
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.VennStyles
import textfield.ThemedTextField

/**
 * The store's lock screen on the store password theme: the image, title and body, the time left
 * until the store opens, then the screen's action: enter (to the password form when the store has
 * a password, else the app starts again), be notified when it opens (the push topic), or the
 * password form, whose right password the view model keeps and checks with the server, which then
 * lets the app start; a wrong one shows the wrong-password message under the field.
 */
@Composable
internal fun LockScreenContent(viewModel: LockScreenViewModel, navigator: VennNavigator) {
    // Collecting as state recomposes the screen on each emission, so the branches below always
    // follow the latest lock type, remaining time and access.
    val state by viewModel.lockState.collectAsState()
    // Keyed on the view model, so loadLockState runs when the screen enters composition and again
    // only if a different view model is passed.
    LaunchedEffect(viewModel) { viewModel.loadLockState() }
    val infoConfig = viewModel.vennConfig.getInfoConfig()
    // A missing theme becomes null here, and every themed element below is then skipped or drawn
    // with a null theme and its resource text.
    val theme = VennStyles.getTheme(
        viewModel.vennConfig.getThemeConfig().storePasswordTheme,
        infoConfig,
        ScreenConfigurations.StorePassword,
    ).theme as StorePasswordTheme?
    val password = infoConfig.lockScreenConfig?.password ?: infoConfig.storePassword?.password
    // Every edit also clears the wrong flag, so the error shows only until the user types again.
    var entered by remember { mutableStateOf("") }
    // Set by the enter tap to the negation of checkPassword's result, so a right password clears
    // the error and a wrong one marks the field and shows its support label.
    var wrong by remember { mutableStateOf(false) }
    // Once set by a tap, the notify label keeps the notified text for as long as this state is
    // remembered.
    var notified by remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        theme?.image?.let { ThemedImage(url = it.url, imageTheme = it) }
        theme?.title?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
        theme?.body?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
        if (state.lockType == LockType.Password) {
            ThemedLabel(text = theme?.passwordTitle?.text ?: stringResource(R.string.lock_password_title), theme = theme?.passwordTitle)
            ThemedTextField(
                value = entered,
                isError = wrong,
                supportLabel = stringResource(R.string.lock_password_wrong),
                textFieldTheme = theme?.passwordTextField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                onValueChange = { entered = it; wrong = false },
            )
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = theme?.passwordCta?.text ?: stringResource(R.string.lock_enter),
                theme = theme?.passwordCta,
                onClick = { wrong = !viewModel.checkPassword(entered) },
            )
        } else {
            // The countdown shows only while time remains; at zero only the action is shown.
            if (state.remainingTime > 0) {
                theme?.dateTitle?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                ThemedLabel(text = remainingText(state.remainingTime), theme = theme?.dateElement)
            }
            when (state.storeAccess) {
                // Any non-null password, from the lock screen config first or else the store
                // password, leads to the form through requirePassword; only a null one restarts
                // the app at the splash.
                StoreAccess.Enter -> ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = theme?.enter?.text ?: stringResource(R.string.lock_enter),
                    theme = theme?.enter,
                    onClick = { if (password != null) viewModel.requirePassword() else navigator.restartToSplash() },
                )
                // Each tap subscribes again; the notified flag only changes the label's text.
                StoreAccess.NotifyMe -> ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (notified) stringResource(R.string.lock_notified) else theme?.notifyMe?.text ?: stringResource(R.string.lock_notify_me),
                    theme = theme?.notifyMe,
                    onClick = {
                        viewModel.subscribeToPushTopic()
                        notified = true
                    },
                )
            }
        }
    }
}

/** [seconds] as days, hours, minutes and seconds ("2d 03:04:05", or "03:04:05" under a day). */
private fun remainingText(seconds: Long): String {
    // Example: 183845 seconds gives 2 days (172800), leaving 11045, which is 3 hours, 4 minutes
    // and 5 seconds, so the result is "2d 03:04:05".
    val days = seconds / 86_400
    // Hours come from the remainder after whole days, so they stay below 24; Locale.ROOT keeps the
    // digits the same on every device locale.
    val time = String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds % 86_400 / 3_600, seconds % 3_600 / 60, seconds % 60)
    return if (days > 0) "${days}d $time" else time
}
