package account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VSpacer
import spacing.padding
import util.applyBackground

/**
 * The spacer module (restarted by app.loyalty.tiers.ModuleComposeLambda's kind 2): an empty band
 * of the module's height (8 dp when not set), filled inside its margin with the spacer's
 * background colour.
 */
@Composable
fun accountForm(moduleConfig: ModuleConfig) {
    // Throws ClassCastException when the module's attributes are not a VSpacer.
    val spacer = moduleConfig.newAttributes as VSpacer
    Box(modifier = Modifier.fillMaxWidth().height((moduleConfig.height ?: 8).dp).padding(spacer.margin)) {
        Box(modifier = Modifier.fillMaxSize().applyBackground(spacer.spacerBackgroundColor?.color, RectangleShape))
    }
}
