// Stand-in for the Attentive SDK's add-to-cart event models (not served).
package attentiveevents

import attentiveitems.CartItemBuilder

class CartItem(builder: CartItemBuilder) {
    val productId = builder.productId
    val productVariantId = builder.productVariantId
    val price = builder.price
}

class AddToCartEventBuilder {
    var items: List<CartItem> = emptyList()
}

class AddToCartRecord(builder: AddToCartEventBuilder) {
    val items: List<CartItem> = builder.items
}
