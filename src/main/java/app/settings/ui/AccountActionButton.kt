/*
 * Draws one of two full-width labelled buttons as the body of a lazy list item: kind 0 gives the
 * logout button and any other kind gives the delete-account button. Each branch may skip when the
 * runtime reports nothing changed. Otherwise it builds a width-filling modifier and passes it,
 * with a flag for whether the theme margin is null, to BasketCheckoutBar.conditional. It then
 * takes the label from the theme or a string resource and hands everything to
 * LabelButtons.labelButton. The delete branch also reads the current Context and remembers a
 * DeleteAccountClick across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.booking.ui.ActionDispatcher
import buttons.LabelButtons
import app.ui3.BasketCheckoutBar
import com.dorravex.model.theme.account.AccountTheme
import composeruntime.ComposerCompanion
import composeruntime.ComposerState
import resources.StringResources
import androidx.compose.ui.Modifier

/**
 * Used as the content of a lazy list item. kind picks the branch in invoke, and any value other
 * than 0 falls to the delete-account branch.
 */
class AccountActionButton : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * May be null. In that case the label comes from a string resource, and the margin flag passed
     * to BasketCheckoutBar.conditional is true.
     */
    private val theme: AccountTheme?
    private val onClick: () -> Unit
    // 0 is the logout button, 1 the delete account button
    private val kind: Int

    constructor(
        theme: AccountTheme?,
        onClick: () -> Unit,
        kind: Int
    ) {
        this.theme = theme
        this.onClick = onClick
        this.kind = kind
    }

    public override operator fun invoke(receiver: LazyItemScope, composer: Composer, changedFlags: Int) {
        when (this.kind) {
            0 -> {
                // Skips only when bit 4 of changedFlags is set, bit 0 is clear and the composer
                // reports it is skipping. For example, flags 16 masks to 16 and may skip, while 17
                // masks to 17 and always draws.
                if ((changedFlags and 0x11) == 16 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = Modifier.fillMaxWidth(1.0f)
                    // Only whether this is null is used, as the flag passed to the conditional
                    // modifier.
                    val margin = theme?.logout?.margin
                    val modifier = BasketCheckoutBar.conditional(
                        fillModifier,
                        margin == null,
                        null,
                        ConditionalModifier.compactModifier
                    )
                    val text = theme?.logout?.text
                    val composerState = composer as ComposerState
                    // The string lookup sits in its own group, so startGroup and endGroup must
                    // stay paired around it.
                    composerState.startGroup(1328666185)
                    // Only a null theme text falls back to the resource string.
                    val buttonText = text ?: StringResources.getString(composerState, 2131953179)
                    composerState.endGroup(false)
                    // The whole logout theme is passed as the button style, so a null theme passes
                    // null here as well.
                    LabelButtons.labelButton(
                        modifier,
                        null,
                        0,
                        0,
                        null,
                        buttonText,
                        theme?.logout,
                        null,
                        null,
                        onClick,
                        null,
                        0,
                        null,
                        false,
                        null,
                        null,
                        composerState,
                        0,
                        0,
                        64926
                    )
                }
            }
            else -> {
                if ((changedFlags and 0x11) == 16 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerState = composer as ComposerState
                    // The current Context is read from the composition so that DeleteAccountClick
                    // below can be built with it.
                    val context = composerState.consume(LocalContext) as Context
                    val fillModifier = Modifier.fillMaxWidth(1.0f)
                    // As in the logout branch, only the nullness of the delete margin is used,
                    // here paired with regularModifier.
                    val margin = theme?.delete?.margin
                    val modifier = BasketCheckoutBar.conditional(
                        fillModifier,
                        margin == null,
                        null,
                        ConditionalModifier.regularModifier
                    )
                    val text = theme?.delete?.text
                    composerState.startGroup(559524354)
                    // Only a null delete text falls back to the resource string.
                    val buttonText = text ?: StringResources.getString(composerState, 2131952231)
                    composerState.endGroup(false)
                    val deleteTheme = theme?.delete
                    // keep the click action across recompositions until the context or handler changes
                    composerState.startGroup(-1633490746)
                    // Both change checks always run because Boolean or does not short-circuit. The
                    // remembered click is rebuilt if either check reports a change.
                    val contextChanged = composerState.changedInstance(context)
                    // Local copy of the field, so the value compared by changed is the same one
                    // captured by DeleteAccountClick.
                    val onClick = this.onClick
                    val shouldUpdate = contextChanged or composerState.changed(onClick)
                    var remembered = composerState.rememberedValue()
                    // The empty sentinel means nothing is stored yet, so the first composition
                    // always creates the click action.
                    if (shouldUpdate || remembered === ComposerCompanion.empty) {
                        remembered = DeleteAccountClick(context, onClick)
                        composerState.updateRememberedValue(remembered)
                    }
                    // This cast holds because the only value stored in this group is the
                    // DeleteAccountClick built just above.
                    val clickAction = remembered as () -> Unit
                    composerState.endGroup(false)
                    // Unlike the logout branch, the click passed here is the remembered wrapper,
                    // not onClick itself.
                    LabelButtons.labelButton(
                        modifier,
                        null,
                        0,
                        0,
                        null,
                        buttonText,
                        deleteTheme,
                        null,
                        null,
                        clickAction,
                        null,
                        0,
                        null,
                        false,
                        null,
                        null,
                        composerState,
                        0,
                        0,
                        64926
                    )
                }
            }
        }
    }
}
