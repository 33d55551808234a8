package app.blog2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

/**
 * The post's shoppable products: [value] (the post's metafield: a JSON array of product ids, or
 * ids separated by commas) is loaded 20 at a time, and the result replaces the whole state list.
 */
suspend fun BlogPostViewModel.fetchBlogShoppableProducts(value: String?) {
    val text = value?.trim().orEmpty()
    val ids = if (text.startsWith("[")) {
        Json.parseToJsonElement(text).jsonArray.mapNotNull { (it as? JsonPrimitive)?.content }
    } else {
        text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }
    state.value = productsRepository.fetchRemainingProducts(ids, 20).map { productStateMapper.buildProductState(it, false) }
}
