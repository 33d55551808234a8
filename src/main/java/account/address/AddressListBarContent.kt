package account.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.call
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import app.support2.ColorUtils2
import modifiers.noRippleClickable
import spacing.padding
import com.dorravex.model.config.AddressListTheme

/** Back button of the address list top bar, tinted with the back button text colour. */
internal fun addressListBackButton(
    screen: AccountAddressFragment,
    theme: AddressListTheme?
): @Composable RowScope.() -> Unit = {
    val modifier = Modifier.size(28.dp)
    val onBack = remember(screen) { RouterNavigateAction(screen, 0) }
    Icon(
        painter = painterResource(id = 2131231818),
        contentDescription = null,
        modifier = modifier.noRippleClickable(onBack),
        tint = Color(
            ColorUtils2.parseColorOrDefault(
                -16777216,
                theme?.navigationBar?.backButton?.textStyle?.textColor ?: "#FFFFFF"
            )
        )
    )
}

/**
 * List item with the button that opens the address editor, as the plain function of (item scope,
 * composer, changed) that the list's composableLambdaInstance wraps (a composable lambda there
 * fails its cast to Function3).
 */
internal fun addressListAddButton(
    theme: AddressListTheme?,
    screen: AccountAddressFragment
): (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ ->
    composer.call {
        val modifier = Modifier.fillMaxWidth().padding(theme?.addButton?.margin)
        val text = theme?.addButton?.text ?: ""
        val onAdd = remember(screen) { RouterNavigateAction(screen, 1) }
        ThemedLabel(
            modifier = modifier,
            text = text,
            theme = theme?.addButton,
            onClick = onAdd
        )
    }
}
