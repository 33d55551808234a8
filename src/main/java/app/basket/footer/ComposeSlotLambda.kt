package app.basket.footer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Ci.ThemeLocal
import Z5.LoadingIndicator
import com.dorravex.model.config.ThemeConfig

/**
 * One function object per slot, chosen by kind; the companion holds the only shared instances,
 * kinds 0 to 7.
 */
class ComposeSlotLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField val unpaddedModifierA = ComposeSlotLambda(0)
        @JvmField val paddedModifierA = ComposeSlotLambda(1)
        @JvmField val unpaddedModifierB = ComposeSlotLambda(2)
        @JvmField val paddedModifierB = ComposeSlotLambda(3)
        @JvmField val loadingIndicatorContent = ComposeSlotLambda(4)
        @JvmField val textButtonIcon = ComposeSlotLambda(5)
        @JvmField val acceptButton = ComposeSlotLambda(6)
        @JvmField val declineButton = ComposeSlotLambda(7)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as n0.o_2
                // Each branch opens a replaceable group with its own key and closes it with
                // p(false) before returning, so start and end stay balanced.
                composerImpl.Y(-2130229812)
                composerImpl.p(false)
                modifier
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as n0.o_2
                composerImpl.Y(-500263957)
                // Pads only the top by 8; the mask 13 marks start, end and bottom as left at their
                // defaults.
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                composerImpl.p(false)
                padded
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as n0.o_2
                composerImpl.Y(-1228079491)
                composerImpl.p(false)
                modifier
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as n0.o_2
                composerImpl.Y(1575648446)
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                composerImpl.p(false)
                padded
            }
            4 -> {
                val composer = p2 as Composer
                val themeLocal = ThemeLocal.LocalThemeConfig
                val composerImpl = composer as n0.o_2
                // The indicator colour comes from the theme config provided through the
                // composition local, not from a parameter.
                val color = (composerImpl.k(themeLocal) as ThemeConfig).loadingIndicatorColor.color
                LoadingIndicator.show(null, color, composerImpl, 0, 1)
                Unit
            }
            5 -> {
                val scope = p1 as P.B0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 0 and 1 of changed are unset, the scope's stability is checked here: 4
                // means it changed, 2 means it is the same.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as n0.o_2).g(scope)) 4 else 2)
                } else {
                    changed
                }
                // Masking with 0x13 and getting 18 means nothing changed, so if the composer can
                // skip, the previous output is reused.
                if ((dirty and 0x13) == 18 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // Weight 1 with fill true makes the icon take the remaining row space.
                    val modifier = scope.a(A0.q_2.a, 1.0f, true)
                    Yj.f_2.c(
                        wq.b_2.W(2131231735, composer, 6), null, modifier, null, null, 0.0f, null, composer,
                        48, 120,
                    )
                }
                Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mask 0x11 equal to 16 means no input changed; the button label is constant, so
                // skipping keeps the previous text.
                if ((changed and 0x11) == 16 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    app.compose.components.F2_2.b(
                        "Accept", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070,
                    )
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    app.compose.components.F2_2.b(
                        "Decline", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070,
                    )
                }
                Unit
            }
        }
}
