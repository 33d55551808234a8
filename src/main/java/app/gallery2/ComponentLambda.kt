/*
 * Builds Compose lambdas for the gallery screens: a pinch and double-tap zoom modifier, a padding
 * modifier from theme config, a date picker body without the mode toggle, a full-weight row
 * modifier and a close icon for the viewer top bar. Each function captures its argument and
 * returns a composable lambda that is applied later.
 */
package app.gallery2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorravex.android.R
import com.dorravex.model.theme.base.Padding
import kotlinx.coroutines.CoroutineScope
import spacing.padding
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import viewer.ViewerState

/**
 * The zoom state is remembered inside the lambda, so it lasts as long as the composable that
 * applies the modifier. The scale animation runs in the supplied scope.
 */
internal fun zoomableModifier(scope: CoroutineScope): @Composable Modifier.() -> Modifier = {
    val zoomState = rememberZoomState()
    zoomable(
        zoomState,
        onDoubleTap = { position ->
            // Double tap toggles between the original size and a zoomed-in size.
            val targetScale = if (zoomState.scale > 1f) 1f else 2f
            scope.launchScaleChange(zoomState, targetScale, position)
        },
    )
}

internal fun paddingModifier(paddingConfig: Padding): @Composable Modifier.() -> Modifier = { padding(paddingConfig) }

@OptIn(ExperimentalMaterial3Api::class)
internal fun datePickerContent(state: DatePickerState): @Composable ColumnScope.() -> Unit = {
    DatePicker(state = state, showModeToggle = false)
}

internal fun weightModifier(rowScope: RowScope): @Composable Modifier.() -> Modifier = {
    with(rowScope) { weight(1.0f, fill = true) }
}

/**
 * Tapping the 28 dp icon closes the viewer; the icon has no content description.
 */
internal fun closeTopBarAction(viewerState: ViewerState): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.f_error_large),
        contentDescription = null,
        modifier = Modifier.size(28.dp).clickable { viewerState.close() },
    )
}
