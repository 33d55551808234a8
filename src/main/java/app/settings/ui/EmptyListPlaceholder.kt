/*
 * Draws a small square themed image for an empty list when a message is present, and composes
 * nothing otherwise. The padding is the theme's list cell padding copied with new values, or a
 * fixed fallback. The box is capped at 32dp wide and kept at a 1:1 aspect ratio.
 */
package app.settings.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.call
import app.image2.ThemedImageBox
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import spacing.padding

class EmptyListPlaceholder : (Composer, Int) -> Unit {
    private val emptyMessage: String?
    private val theme: AccountTheme?

    constructor(
        emptyMessage: String?,
        theme: AccountTheme?
    ) {
        this.emptyMessage = emptyMessage
        this.theme = theme
    }

    public override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Masking with 3, flags of 2 may skip when the composer is skipping, while 0, 1 or 3
        // always compose.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            emptyMessage?.let {
                // Falls back to Padding(0, 16, 0, 0) when the theme, or any step on the way to the
                // cell padding, is null.
                val padding: Padding = theme?.list?.cell?.padding?.copy(8, 16, 8)
                    ?: Padding(0, 16, 0, 0)
                val imageBoxGroup = Modifier.padding(padding).widthIn(max = 32.dp).aspectRatio(1.0f, false)
                // The arguments after the theme are left at their defaults (visible is unused).
                composer.call { ThemedImageBox(imageBoxGroup, emptyMessage, ImageTheme.empty, false) }
            }
        }
    }
}
