/*
 * Supplies two small top bar pieces: a one-line, ellipsized title that falls back to "Search", and
 * a modifier adding horizontal padding.
 */
package app.search2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel as ThemedText
import com.dorravex.model.theme.navbar.NavigationBarTheme

@Composable fun RowScope.TopBarTitle( theme: NavigationBarTheme, ) {
    ThemedText(
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        text = theme.title?.text ?: "Search",
        theme = theme.title,
    )
}

/**
 * The start padding comes from the theme's left padding, or 16 when the theme or its padding is
 * null; the end padding is always 16dp. A left padding of 24 gives 24dp start and 16dp end.
 */
@Composable fun Modifier.TopBarSlots( theme: NavigationBarTheme?, ): Modifier = padding(
    start = (theme?.padding?.left ?: 16).dp,
    end = 16.dp,
)
