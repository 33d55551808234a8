package app.settings.ui

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import app.image2.ThemedImageBox
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import composeruntime.ComposerState
import modifiers.PaddingModifier
import uimodifier.ModifierCompanion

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
        // Skips only when the composer reports it can and the flags mark the inputs as unchanged.
        if ((changedFlags and 3) == 2 && (composer as ComposerState).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // With a null message nothing is drawn at all, not even the padding box.
            emptyMessage?.let {
                // A themed cell padding is copied with its first three values replaced by 8, 16,
                // 8; with no theme the fallback is Padding(0, 16, 0, 0).
                val padding: Padding = theme?.list?.cell?.padding?.copy(8, 16, 8)
                    ?: Padding(0, 16, 0, 0)
                // The padded box is sized from the 32 passed here and filled with weight 1.0, so
                // it takes the remaining space.
                val imageBoxGroup = androidx.compose.foundation.layout.a_2.d(
                    d_2.u(
                        PaddingModifier.applyPadding(ModifierCompanion.instance, padding),
                        0.0f,
                        32,
                        1
                    ),
                    1.0f,
                    false
                )
                ThemedImageBox.themedImageBox(
                    imageBoxGroup,
                    emptyMessage,
                    ImageTheme.empty,
                    false,
                    null,
                    false,
                    null,
                    composer,
                    0,
                    248
                )
            }
        }
    }
}
