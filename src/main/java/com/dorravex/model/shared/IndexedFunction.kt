/*
 * Runs one of twenty fixed behaviours on a single untyped argument, picking the branch from the
 * index set at construction. Most branches only cast the argument to the type that branch expects
 * and return Unit, so the call fails when the argument has another type. Branches 0, 16 and 19
 * return a string built from the argument, and branch 15 fills a descriptor builder.
 */
package com.dorravex.model.shared

import androidx.compose.ui.layout.Placeable
import animation.lambdas.BasketInfoBarLayout
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import login.AddToBasketResult

/**
 * Single-argument callback whose behaviour is selected by [index].
 */
class IndexedFunction(@JvmField val index: Int) : Function1<Any?, Any?> {
    /**
     * Negative indexes also reach the else branch and throw IllegalArgumentException naming the
     * index.
     */
    override fun invoke(o: Any?): Any? {
        // Indexes from 20 up were library code (IndexedFunctionLibraryCopies.kt); nothing
        // constructs them, so they throw.
        return when (index) {
            // Returns the cart item's id as text.
            0 -> (o as ShopifyWebCartItem).id.toString()
            1 -> {
                // Branches 1 and 2 only check that the argument is a descriptor builder and add no
                // elements to it.
                o as ClassSerialDescriptorBuilder
                Unit
            }
            2 -> {
                o as ClassSerialDescriptorBuilder
                Unit
            }
            3 -> {
                // This is a non-null cast, so null fails here as well as a value of another type.
                o as Boolean
                Unit
            }
            4 -> {
                // This is a nullable cast, so null passes and only a non-null value of another
                // type fails; branches 7, 8 and 11 to 14 behave the same way.
                o as LinkConfig?
                Unit
            }
            5 -> {
                o as ProductState
                Unit
            }
            6 -> {
                o as ProductVariationState
                Unit
            }
            7 -> {
                o as SellingPlan?
                Unit
            }
            8 -> {
                o as Int?
                Unit
            }
            9 -> {
                o as String
                Unit
            }
            10 -> {
                o as Placeable.PlacementScope
                Unit
            }
            11 -> {
                o as LinkConfig?
                Unit
            }
            12 -> {
                o as LinkConfig?
                Unit
            }
            13 -> {
                o as BasketInfoBarLayout?
                Unit
            }
            14 -> {
                o as BasketInfoBarLayout?
                Unit
            }
            15 -> {
                // Element indexes follow the call order, so JsonPrimitive is element 0 and
                // JsonArray is element 4.
                val builder = o as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor, annotations)
                builder.element("JsonNull", JsonNull.serializer().descriptor, annotations)
                // JsonLiteral takes a STRING primitive descriptor built here under its full name,
                // instead of a serializer's descriptor.
                builder.element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING), annotations)
                builder.element("JsonObject", JsonObject.serializer().descriptor, annotations)
                builder.element("JsonArray", JsonArray.serializer().descriptor, annotations)
                Unit
            }
            16 -> {
                // Fails unless the key is a String and the value is a JsonElement or null.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement?
                val builder = StringBuilder()
                // The key is written first, quoted as a JSON string, then a colon and the value,
                // which prints as "null" when it is missing.
                builder.append(JsonPrimitive(key))
                // For example, key name with value JsonPrimitive("x") yields "name":"x".
                builder.append(':').append(value).toString()
            }
            17 -> {
                o as AddToBasketResult
                Unit
            }
            18 -> {
                o as ProductState
                Unit
            }
            19 -> {
                // The link is inserted as is, so a.css gives <link rel="stylesheet" href="a.css">.
                val link = o as String
                "<link rel=\"stylesheet\" href=\"" + link + "\">"
            }
            else -> throw IllegalArgumentException("index $index")
        }
    }
}
