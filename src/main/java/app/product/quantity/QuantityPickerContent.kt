package app.product.quantity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.di.ConfigManager
import app.plp.cell.QuantityPicker
import app.quantitydialog.QuantityDialogHeader
import app.ui.applyBackground
import com.dorravex.model.shared.product.ProductQuantityState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun QuantityPickerContent(
    viewModel: QuantityPickerViewModel,
    onDismiss: () -> Unit,
) {
    val viewState by viewModel.uiState.collectAsState()
    val product = viewState.product
    val basketQuantity = product?.basketQuantity
    val selectedVariant = basketQuantity as? ProductQuantityState.Known
    val theme = (viewModel.vennConfig as ConfigManager).getThemeConfig().quantityPickerCustomTheme
    Column(
        modifier =
            Modifier
                .applyBackground("#FFFFFF", RectangleShape),
    ) {
        QuantityDialogHeader(
            theme,
            onDismiss,
            {
                // Runs in the view model's scope so the basket write is not cancelled when
                // onDismiss tears down the sheet right after.
                viewModel.viewModelScope.launch { AddToBasketCoroutine(viewModel)() }
                onDismiss()
            },
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Only a Known basket quantity has a variation to pick for; Unknown shows just the header.
        if (selectedVariant != null) {
            val basketQuantity = selectedVariant.quantity
            // Prefer the quantity configured on the matching variation, if there is one
            val maxStock =
                product?.product?.variations?.find { it.variationId == selectedVariant.variationId }?.quantity
                    ?: basketQuantity
            // Options run from 0 through maxStock inclusive, e.g. maxStock 3 gives
            // "0","1","2","3".
            val quantities = (0..maxStock).map { it.toString() }
            val selectedQuantity = basketQuantity.toString()
            // Index of the current quantity minus one, e.g. quantity 2 in "0".."3" gives 1; a
            // quantity of 0 gives -1.
            val selectedValue = quantities.indexOf(selectedQuantity) - 1

            QuantityPicker(
                null,
                quantities,
                selectedValue,
                { quantity ->
                    viewModel.state.update { it.copy(selectedQuantity = quantity.toIntOrNull() ?: 0) }
                },
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
