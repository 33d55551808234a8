/*
 * Draws the heading of the product page's subscription selector from its theme: a full-width
 * column, inset by the theme's external padding, with the title above the subtitle.
 */
package subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import spacing.padding

/** The product page's subscription selector. */
object SubscriptionViews {

    /** The selector's heading: [theme]'s title and subtitle, within its external padding. */
    @Composable
    fun subscriptionSelector(theme: SubscriptionSelectorTheme) {
        // A null external padding adds no space.
        Column(modifier = Modifier.fillMaxWidth().padding(theme.externalPadding)) {
            // Either label is skipped when the theme does not have it.
            theme.title?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
            theme.subtitle?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
        }
    }
}
