/*
 * Fills a LegalTextView with the styled legal text, makes its link spans respond to taps, and
 * applies the login theme's legal label style, which is null when there is no theme. Variant 0
 * also sets a line height; any other variant does not.
 */
package app.login4

import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.styling.applyLabelTheme
import app.theme.mapping.Typefaces
import app.widget.LegalTextView
import com.dorravex.model.theme.login.LoginTheme

class LegalTextBinder(
    val legalText: Spanned,
    val theme: LoginTheme?,
    val typefaces: Typefaces,
    val variant: Int,
) : Function1<LegalTextView, Unit> {
    override fun invoke(view: LegalTextView) {
        when (variant) {
            0 -> {
                val legalTheme = theme?.legalLabelStyle
                view.text = legalText
                view.movementMethod = LinkMovementMethod.getInstance()
                view.linksClickable = true
                applyLabelTheme(view, legalTheme, typefaces)
                // Set after applyLabelTheme, so this is the last line height applied.
                view.setLineHeight(45)
            }

            else -> {
                val legalTheme = theme?.legalLabelStyle
                view.text = legalText
                view.movementMethod = LinkMovementMethod.getInstance()
                view.linksClickable = true
                applyLabelTheme(view, legalTheme, typefaces)
            }
        }
    }
}
