package app.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.DescriptionType
import com.dorravex.model.vlayout.VExpandingTextView
import spacing.padding
import util.applyBackground

/** The expanding text module (restarted by app.loyalty.tiers.ProductComposableLambda's other variants). */
object PreferenceStore {

    /**
     * The module's title beside its expand label ("+" closed, "-" open, unless themed); tapping
     * the row opens or closes the body: the module's description, or the product's when it has
     * none (read as HTML when the module says so), inset by the content padding. A separator line
     * in the module's separator colour closes the module.
     */
    @JvmStatic
    @Composable
    fun renderPreferences(moduleConfig: ModuleConfig, productState: ProductState?) {
        // Throws ClassCastException when the module's attributes are not a VExpandingTextView.
        val textView = moduleConfig.newAttributes as VExpandingTextView
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .applyBackground(textView.backgroundColor?.color, RectangleShape),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(textView.paddingValue),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ThemedLabel(modifier = Modifier.weight(1f), text = textView.title.orEmpty(), theme = textView.titleLabelTheme)
                val expandLabel = if (expanded) textView.expandedLabel else textView.notExpandedLabel
                val expandDefault = if (expanded) textView.expandedLabelDefault else textView.notExpandedLabelDefault
                ThemedLabel(text = expandLabel?.text ?: expandDefault, theme = expandLabel)
            }
            if (expanded) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth().padding(textView.contentPaddingValue),
                    text = textView.description ?: productState?.product?.description.orEmpty(),
                    theme = textView.bodyLabelTheme,
                    isHtml = textView.metafieldType == DescriptionType.HTML,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .applyBackground(textView.getSeparatorColor(), RectangleShape),
            )
        }
    }
}
