package app.productpage

import androidx.lifecycle.viewModelScope
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A product fetched for the page (by id): when the fetch succeeded, loads the product's page in
 * the view model's scope on the IO dispatcher; a failure does nothing.
 */
internal fun ProductPageViewModel.handleProductOpen(result: Result<Product>) {
    val product = result.getOrNull() ?: return
    viewModelScope.launch(Dispatchers.IO) { loadProductPage(product) }
}

/** The same for a product fetched again by its handle (the variant link's product). */
internal fun ProductPageViewModel.handleProductOpenRetry(result: Result<Product>) {
    val product = result.getOrNull() ?: return
    viewModelScope.launch(Dispatchers.IO) { loadProductPage(product) }
}
