package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dispatch2.ActionDispatcher
import app.image2.NavigationBarOptionsLambda
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.vlayout.VSpacer
import config.ButtonLinker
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

/**
 * One navigation bar option (restarted by app.loyalty.tiers.ScreenContentLambda's kind 11): inside
 * [padding], the option's icon slot (its link's title in the icon's colour, sized by the icon's
 * size when both sides are set) or else its title, as [NavigationBarOptionsLambda] draws them. A tap
 * runs [ActionDispatcher]'s branch 8: [onClick], and when there is none (or it returns null) the
 * item's link through [buttonLinker] and [onNavigate].
 */
@Composable
fun NavigationBarOption(
    item: NavigationBarOptionsItem,
    padding: Padding?,
    buttonLinker: ButtonLinker?,
    onNavigate: ((LinkConfig?) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val click = ActionDispatcher(onClick, buttonLinker, item, onNavigate, 8)
    var modifier = Modifier.clickable { click() }.padding(padding)
    val size = item.icon?.size
    if (size?.width != null && size.height != null) {
        modifier = NavigationBarOptionsLambda(item, 1).invoke(NavigationBarOptionsLambda(item, 0).invoke(modifier)) as Modifier
    }
    val content = NavigationBarOptionsLambda(item, if (item.icon != null) 2 else if (item.title != null) 3 else 4)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) { content.invoke(this) }
}
