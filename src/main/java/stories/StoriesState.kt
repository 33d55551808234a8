package stories

import com.dorravex.model.shared.product.ProductState

/** The stories row: its [stories], one product each. */
data class StoriesState(val stories: List<ProductState>)
