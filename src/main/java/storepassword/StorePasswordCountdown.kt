@file:JvmName("PasswordThemeComposables")

package storepassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.config.StorePasswordTheme
import countdown.CountdownComposables

/**
 * The store password screen's countdown: [title] in the theme's date title style over the time
 * left of [timeMillis] in its date style, ticking down once a second.
 */
@Composable
fun passwordScreen(modifier: Modifier, title: String, timeMillis: Long, theme: StorePasswordTheme) {
    val secondsLeft = CountdownComposables.rememberSecondsLeft(timeMillis)
    CountdownComposables.CountdownText(modifier, title, secondsLeft.longValue, theme.dateTitle, theme.dateElement)
}
