package app.address

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.config.AddressesTheme
import app.compose.components.TextBlock
import app.ui.content.TopBarScope
import app.theme.defaults.DefaultThemes
import res.stringResource

/**
 * Top bar title content, chosen by index: 0 uses only the themed title, any other index falls back
 * to a string resource and a default label style.
 */
class TopBarContent(
    val theme: AddressesTheme?,
    val index: Int,
) : Function3<TopBarScope, Composer, Int, Unit> {
    override fun invoke(scope: TopBarScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = d_2.e(Modifier, 1.0f)
        when (index) {
            0 -> {
                TextBlock(
                    modifier, null, 2, 1, null,
                    theme?.navigationBar?.title?.text ?: "",
                    theme?.navigationBar?.title,
                    null, null, null, null, 0, null, false, null, null,
                    composer, 3462, 0, 65426,
                )
            }
            else -> {
                val text = theme?.navigationBar?.title?.text
                // The group wraps the stringResource read so the slot table stays aligned whether
                // or not the fallback is taken.
                composer.startReplaceGroup(-1600275185)
                val title = text ?: stringResource(composer, 2131951665)
                composer.endReplaceGroup()
                TextBlock(
                    modifier, null, 2, 1, null,
                    title,
                    theme?.navigationBar?.title ?: DefaultThemes.titleLabel,
                    null, null, null, null, 0, null, false, null, null,
                    composer, 3462, 0, 65426,
                )
            }
        }
    }

}
