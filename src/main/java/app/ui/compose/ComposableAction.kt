/*
 * Adapts a nullable callback to the three-argument shape that Compose uses for composable lambdas
 * (receiver, composer, changed flags), with the mode choosing what invoke produces. Each path
 * drives the Composer by hand, so every startReplaceGroup must meet its endReplaceGroup in the
 * same order. The clickable and top-bar paths remember a CallbackRunner keyed on the callback and
 * rebuild it only when composer.changed reports a new one. The conditional path nests a mode-0
 * instance so that a clickable is requested only when a callback exists.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.support2.ColorUtils2
import com.dorravex.model.config.ThemeConfig
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import app.ui.content.TopBarScope
import modifiers.conditional
import androidx.compose.ui.res.painterResource
import locals.LocalThemeConfig
import androidx.compose.ui.unit.dp
import app.compose.call

// Mode 0: clickable modifier, mode 1: conditional wrapper, other modes: top bar icon.
class ComposableAction(
    @JvmField
    public val callback: Function0<Unit>?,
    @JvmField
    public val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        return when (mode) {
            // Only the top-bar path reads changed. The modifier paths return a Modifier, while the
            // top bar returns Unit.
            0 -> clickableModifier(receiver as Modifier, composer as Composer)
            1 -> composedModifier(receiver as Modifier, composer as Composer)
            else -> {
                VennTopBar(receiver as TopBarScope, composer as Composer, (changed as Number).toInt())
                Unit
            }
        }
    }

    fun clickableModifier(modifier: Modifier, composer: Composer): Modifier {
        composer.startReplaceGroup(1497592761)
        composer.startReplaceGroup(1849434622)
        val remembered = composer.rememberedValue()
        // The interaction source is created on first composition and read back from its slot
        // afterwards, so it survives recomposition.
        val interactionSource = (if (remembered === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val callback = this.callback
        val changedCallback = composer.changed(callback)
        var localAction = composer.rememberedValue()
        if (changedCallback || localAction === Composer.Empty) {
            localAction = CallbackRunner(callback, 0)
            composer.updateRememberedValue(localAction)
        }
        composer.endReplaceGroup()

        // Passing null as the indication attaches the click handler with no visual indication.
        val result = modifier.clickable(
            interactionSource, null,
            onClick = localAction as Function0<Unit>
        )
        composer.endReplaceGroup()
        return result
    }

    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        composer.startReplaceGroup(-1765133064)
        val callback = this.callback
        // Hands conditional the flag callback != null, with a mode-0 ComposableAction as the
        // modifier to add and null as the alternative.
        val result = modifier.conditional(
            callback != null, null,
            ComposableAction(callback, 0) as @Composable Modifier.() -> Modifier
        )
        composer.endReplaceGroup()
        return result
    }

    @OptIn(InternalComposeApi::class)
    public fun VennTopBar(scope: TopBarScope, composer: Composer, changed: Int) {
        // When the changed flags masked with 0x11 equal 16 and the composer is skipping, the group
        // is skipped and its previous output is kept.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        var rowModifier = Modifier.size(
            28.dp)
        composer.startReplaceGroup(5004770)
        val callback = this.callback
        val changedCallback = composer.changed(callback)
        var doAction = composer.rememberedValue()
        if (changedCallback || doAction === Composer.Empty) {
            // Mode 1 makes CallbackRunner invoke the callback directly.
            doAction = CallbackRunner(callback, 1)
            composer.updateRememberedValue(doAction)
        }
        composer.endReplaceGroup()
        var composedModifier = rowModifier.clickable(onClick = doAction as Function0<Unit>)
        var firstChild = composer.call { painterResource(0x7f08044a) }
        var config = composer.consume(LocalThemeConfig)
        var productList = config.productListTheme

        // A missing text colour falls back to "#000000", with Color.Black as the default given to
        // parseColorOrDefault. The icon is therefore always drawn, in black unless the theme sets
        // a colour.
        productList?.navigationBar?.backButton?.textStyle?.textColor.let {
            composer.call { Icon(firstChild, null, composedModifier, Color(ColorUtils2.parseColorOrDefault(
                Color.Black.toArgb(),
                it ?: "#000000"
            ))) }
        }
    }
}
