package themed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.config.AttributesConfigTheme
import com.dorravex.model.theme.settings.SettingsTheme
import settingsnav.SettingsNavigator
import spacing.padding

/** Screens and sections drawn from their themes. */
object ThemedViews {

    /**
     * The settings screen on [theme]'s background and padding: a row for each setting the theme
     * has (language, currency, country, city, clone store), its label; a tap opens it through
     * [navigator].
     */
    @Composable
    fun settingsScreen(theme: SettingsTheme, navigator: SettingsNavigator) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(ColorUtils2.parseColorOrDefault(0, theme.backgroundColor)))
                .padding(theme.padding),
        ) {
            listOfNotNull(theme.language, theme.currency, theme.country, theme.city, theme.cloneStore).forEach { item ->
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth().clickable { navigator.open(item) }.padding(item.padding),
                    text = item.label.text.orEmpty(),
                    theme = item.label,
                )
            }
        }
    }

    /** The product attributes section's title in [theme]'s title style; a tap runs [onClick]. */
    @Composable
    fun attributesSection(theme: AttributesConfigTheme, onClick: () -> Unit) {
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(),
            text = theme.title?.text.orEmpty(),
            theme = theme.title,
            onClick = onClick,
        )
    }
}
