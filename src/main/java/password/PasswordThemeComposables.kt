package password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passcode.LockType
import app.passcode.ViewState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.RectangleShape
import app.ui.label.ThemedLabel
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import spacing.padding
import util.applyBackground
import com.dorravex.model.config.StorePasswordTheme

/** Pieces of the store password (lock) screen drawn from its StorePasswordTheme. */
object PasswordThemeComposables {

    /**
     * The text under the lock screen's title: the theme's body and, while the store is still
     * locked (Waiting), the date title and the time left until it opens as days, hours, minutes
     * and seconds (zero once the end time has passed).
     */
    @Composable
    fun header(theme: StorePasswordTheme, state: ViewState) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            theme.body?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
            if (state.lockType == LockType.Waiting) {
                theme.dateTitle?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
                val seconds = maxOf(0L, state.remainingTime)
                val remaining = String.format(
                    "%02d:%02d:%02d:%02d",
                    seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60
                )
                ThemedLabel(modifier = Modifier.fillMaxWidth(), text = remaining, theme = theme.dateElement)
            }
        }
    }

    /**
     * The loyalty tier title module (restarted by app.loyalty.tiers.LoyaltySummaryLambda's kind 0):
     * on the module's background colour and padding, the welcome label followed by the customer's
     * first name, and below it the tier label with the tier's name from the summary (its index
     * when the summary has no name).
     */
    @JvmStatic
    @Composable
    fun LoyaltySummary(moduleConfig: ModuleConfig, summary: LoyaltySummaryResponse) {
        // Throws ClassCastException when the module's attributes are not a VLoyaltyTierTitle.
        val tierTitle = moduleConfig.newAttributes as VLoyaltyTierTitle
        var modifier = Modifier.fillMaxWidth()
        moduleConfig.height?.let { modifier = modifier.height(it.toInt().dp) }
        Column(
            modifier = modifier
                .applyBackground(tierTitle.backgroundColor?.color, RectangleShape)
                .padding(tierTitle.paddingStyle),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val welcome = listOf(tierTitle.welcomeLabel?.text.orEmpty(), summary.customer.firstName)
                .filter { it.isNotEmpty() }
                .joinToString(" ")
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = welcome, theme = tierTitle.welcomeLabel)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                ThemedLabel(text = tierTitle.tierLabel?.text.orEmpty(), theme = tierTitle.tierLabel)
                ThemedLabel(
                    text = summary.tierSummary?.tierName ?: summary.tierIndex.toString(),
                    theme = tierTitle.tierValueLabel,
                )
            }
        }
    }
}
