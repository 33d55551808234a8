/*
 * Keeps the story product the user last picked and reads story button and collection values from a
 * product's meta fields, using keys from the story collection link config.
 */
package app.collection

import androidx.lifecycle.ViewModel
import com.dorravex.model.config.StoryCollectionLinkConfig
import com.dorravex.model.shared.product.ProductState
import config.VennConfig
import kotlinx.coroutines.flow.MutableStateFlow

class ProductStoryViewModel(private val vennConfig: VennConfig) : ViewModel() {

    /**
     * Read again on every access, so each lookup below uses whatever config VennConfig holds at
     * that moment.
     */
    private val storyConfig: StoryCollectionLinkConfig?
        get() = vennConfig.infoConfig.storyCollectionLinkConfig

    /** The story product the user last selected. */
    val selectedProduct = MutableStateFlow<ProductState?>(null)

    fun onProductSelected(productState: ProductState) {
        selectedProduct.value = productState
    }

    fun getCollectionId(productState: ProductState): String? = productState.run {
        metaFields.firstOrNull { it.key == storyConfig?.collectionIdKey }?.value?.replace(
            "gid://shopify/Collection/", ""
        )
    }

    fun getButtonImageUrl(productState: ProductState): String? = productState.run {
        metaFields.firstOrNull { it.key == storyConfig?.buttonImageKey }?.value
    }

    fun getButtonTitle(productState: ProductState): String? = productState.run {
        metaFields.firstOrNull { it.key == storyConfig?.buttonTitleKey }?.value
    }

}
