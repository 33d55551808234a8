// Stand-in for the Attentive SDK's cart item builder (not served).
package attentiveitems

import attentiveprice.ItemPrice

class CartItemBuilder(val productId: String, val productVariantId: String?, val price: ItemPrice)
