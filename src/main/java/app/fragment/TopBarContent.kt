/*
 * Provides two row contents for a top bar as shared instances. plainBar (variant 0) draws nothing.
 * titledBar (variant 1) draws a full-width, centered, bold label in size 14 and black, with its
 * text taken from a string resource read through LocalContext. Each invocation first checks the
 * changed bits and skips the group when the caller reports no change and the composer is skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.fragment

import B.ThemedLabel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle

class TopBarContent(private val variant: Int) : Function3<RowScope, Composer, Int, Unit> {
    companion object {
        @JvmField
        val plainBar = TopBarContent(0)
        @JvmField
        val titledBar = TopBarContent(1)
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 has nothing to emit, so skipping or not skipping leads to the same
                // empty result.
                if ((changed and 0x11) == 0x10) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    // Returning here keeps the label from being emitted after the group has been
                    // skipped.
                    return
                }
                ThemedLabel(
                    Modifier.fillMaxWidth(1.0f),
                    null,
                    0,
                    0,
                    null,
                    composer.consume(LocalContext).getString(2131953674),
                    LabelTheme(
                        null,
                        LabelAlignment.Center,
                        TextStyle("bold", 14, "#000000")
                    ),
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0x6,
                    0,
                    65438
                )
            }
        }
    }
}
