package extensions

import com.dorravex.model.api.product.Product
import config.VennConfig

/** A preview-tagged product (not on sale yet) shows no price. */
fun Product.isPriceHidden(vennConfig: VennConfig): Boolean = isPreview(vennConfig.getInfoConfig())
