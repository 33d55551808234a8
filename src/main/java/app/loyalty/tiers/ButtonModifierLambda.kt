/*
 * Builds composable modifier lambdas for a fixed-width button: one applies the button's border and
 * colour for the false state and then padding, and the other fixes its width in dp.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import spacing.padding
import util.AppUtils
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.vlayout.VFixedWidthButton

fun fixedWidthButtonStyleModifier(button: VFixedWidthButton): @Composable Modifier.() -> Modifier = {
    AppUtils.applyBorder(this, button.getButtonColor(false), button.getButtonBorder(false))
        .padding(Padding(0, 8, 0, 8))
}

/**
 * A null width becomes 0.dp rather than leaving the width unconstrained.
 */
fun fixedWidthModifier(button: VFixedWidthButton): @Composable Modifier.() -> Modifier = {
    width((button.width ?: 0).dp)
}
