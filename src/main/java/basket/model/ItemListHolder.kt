/*
 * Wraps a list in the public items field. The no-argument constructor leaves it null.
 */
package basket.model

import io.channel.com.bumptech.glide.c_2

class ItemListHolder : c_2 {
    @JvmField
    var items: Any? = null

    constructor(value: List<*>) : super() {
        items = value
    }

    constructor() : super()
}
