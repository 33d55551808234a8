package filter

import androidx.compose.runtime.Composable
import app.ui.label.ThemedLabel
import com.dorravex.model.api.filter.FilterGroup
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle

/**
 * The values of one filter group as tags in the theme's tag style; a tap reports the group and the
 * value to [onFilterValueClicked].
 */
@Composable
fun FilterGroupValues(filter: FilterGroup, config: ThemeConfig, onFilterValueClicked: (Any, Any) -> Unit) {
    val tagTheme = LabelTheme(
        textStyle = TextStyle(config.tagFontType ?: "regular", 14, config.tagTitleColor?.color ?: "#000000"),
        padding = Padding(8, 12, 8, 12),
        borderStyle = BorderStyle(
            width = (config.tagBorderWidth ?: 1f).toInt(),
            color = config.tagBorderColor?.color ?: "#000000",
            cornerRadius = (config.tagBorderRadius ?: 0f).toInt(),
        ),
    )
    filter.filters.forEach { value ->
        ThemedLabel(text = value.name, theme = tagTheme, onClick = { onFilterValueClicked(filter, value) })
    }
}
