/*
 * Holds a product category decoded from JSON; the transient link, children, products and uuid
 * fields are never read from or written to the payload.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.theme.base.LinkConfig
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every property has a default, so missing keys decode cleanly; uuid is randomized per
 * construction, making two decodes of identical JSON unequal, while copy() keeps it.
 */
@Serializable
data class Category(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val handle: String = "",
    val image: ImageConfig? = null,
    val tags: List<Tag> = emptyList(),
    @SerialName("metafields") val metaFields: List<MetaFieldConfig> = emptyList(),
    val relatedCategories: List<RelatedCategory> = emptyList(),
    val featuredContent: FeaturedContent? = null,
    @Transient val link: LinkConfig? = null,
    @Transient val children: List<Category> = emptyList(),
    @Transient val products: List<Product> = emptyList(),
    @Transient val uuid: String = UUID.randomUUID().toString(),
)
