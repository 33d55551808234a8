package extensions

import com.dorravex.model.api.product.Product
import config.VennConfig

/** A preview product (tagged with the config's preview tag) is shown without its price. */
fun Product.isPriceHidden(vennConfig: VennConfig): Boolean = isPreview(vennConfig.getInfoConfig())
