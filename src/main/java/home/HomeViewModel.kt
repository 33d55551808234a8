package home

import androidx.lifecycle.ViewModel
import com.dorravex.model.shared.product.ProductState

/** Finds a product the home screen shows, by the name a home block gives. */
fun interface HomeProductRepository {
    fun findProduct(name: String): ProductState?
}

/** The home screen's view model; [productRepository] looks up the products its blocks name. */
class HomeViewModel(val productRepository: HomeProductRepository) : ViewModel()
