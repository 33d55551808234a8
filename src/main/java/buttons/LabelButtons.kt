package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import app.compose.lambdas2.LabelButton
import com.dorravex.model.theme.base.LabelTheme

/**
 * The themed label button as the account lambdas call it, with their composer: the text in the
 * label theme, [onClick] on a tap. The other arguments are the compiled call's defaults.
 */
object LabelButtons {
    @Suppress("UNUSED_PARAMETER")
    fun labelButton(
        modifier: Modifier, a1: Any?, a2: Int, a3: Int, a4: Any?, text: String, theme: LabelTheme?,
        a7: Any?, a8: Any?, onClick: () -> Unit, a10: Any?, a11: Int, a12: Any?, a13: Boolean, a14: Any?,
        a15: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.call { LabelButton(modifier, text, theme, onClick) }
    }
}
