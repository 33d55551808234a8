/*
 * Composable content for two label cases, chosen by kind and working on an untyped owner. Kind 0
 * renders an animated call-to-action's text with the button's label theme at a fixed size of 50.
 * Kind 1 renders a LabelTheme after filling the customer placeholders in its text. The values come
 * from the owner, read as a Customer, and from the customer tiers in the config supplied by
 * LocalVennConfig.
 */
package app.productpage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.base.FixedSize
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.AnimatedCtaButton
import app.di.ConfigManager
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.compose.call
import app.ui.label.ThemedLabel
import locals.LocalVennConfig as LocalConfigManager
import kotlin.Unit

class LabelThemeContent(
    private val owner: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val p = p2 as String
                val composer = p3 as Composer
                val i1 = (p4 as Number).toInt()
                composer.call {
                    ThemedLabel(
                        text = p,
                        theme = (owner as AnimatedCtaButton).button?.copy(size = FixedSize(50f))
                    )
                }
            }

            else -> {
                val scope = p1 as BoxWithConstraintsScope
                val p = p2 as LabelTheme
                val composer = p3 as Composer
                val i1 = (p4 as Number).toInt()
                val labelText = p.text
                // The group opens before the optional lookup and closes after it, so it stays
                // balanced whether or not the text is null.
                composer.startReplaceableGroup(-160283918)
                // Fills the customer placeholders of the label text
                val text = labelText?.let {
                    val i2 = (composer.consume(LocalConfigManager) as ConfigManager).getInfoConfig().customerTiers
                    val customer = owner as Customer?
                    val l = it.replace("\${customer:firstName}", customer?.firstName ?: "")
                        .replace("\${customer:lastName}", customer?.lastName ?: "")
                    // The tier is looked up only when the config defines customerTiers. Otherwise,
                    // or when no tier matches, the placeholder is replaced by an empty string.
                    val tier = if (i2 != null) {
                        customer?.findCustomerTiers(i2)?.name ?: ""
                    } else {
                        ""
                    }
                    l.replace("\${customer:tier}", tier)
                }
                composer.endReplaceableGroup()
                // A label with no text renders as an empty string.
                composer.call { ThemedLabel(text = text ?: "", theme = p) }
            }
        }
    }
}
