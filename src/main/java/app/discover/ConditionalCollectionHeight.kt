package app.discover

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import locals.LocalThemeConfig

/**
 * Applies the theme's collectionHeight to the modifier; without one the height is unspecified.
 */
@Composable
internal fun ConditionalCollectionHeight(modifier: Modifier): Modifier =
    modifier.height((LocalThemeConfig.current.collectionHeight?.toFloat() ?: Float.NaN).dp)
