package app.loyalty.tiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.vlayout.VLoyaltyPointsCalculator
import spacing.padding

// Applies the calculator's configured padding to the receiver.
internal fun loyaltyCalculatorPadding(calculator: VLoyaltyPointsCalculator): @Composable Modifier.() -> Modifier = {
    padding(calculator.padding)
}
