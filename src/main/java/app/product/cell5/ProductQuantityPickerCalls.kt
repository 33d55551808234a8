package app.product.cell5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/** This package's picker facade as Kotlin callers name it (app.compose2.ProductCellKt). */
typealias ProductQuantityPickerKt = ProductQuantityPickerCalls

/** The quantity picker of this package, in the Compose compiler's shape. */
object ProductQuantityPickerCalls {

    /** [ProductQuantityPicker]; a null modifier is the empty one. */
    fun quantityPicker(
        modifier: Modifier?,
        state: ProductState,
        theme: ProductCellTheme?,
        onQuantityUpdated: (ProductState, Int) -> Unit,
        onNumberPickerClicked: (ProductState) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.call { ProductQuantityPicker(modifier ?: Modifier, state, theme, onQuantityUpdated, onNumberPickerClicked) }
}
