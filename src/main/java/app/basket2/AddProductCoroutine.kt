/*
 * Prefetches one image through Coil so later loads can be served from its memory and disk caches,
 * with SVG decoding and hardware bitmaps enabled; any exception thrown while building or running
 * the request is swallowed.
 */
package app.basket2

import coil.decode.SvgDecoder
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import app.images.ClientHolder

internal suspend fun addProductCoroutine(
        repository: ClientHolder,
        itemId: String
) = try {
    val request = ImageRequest.Builder(repository.context)
            .data(itemId)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .allowHardware(true)
            .decoderFactory(SvgDecoder.Factory())
            .build()

    Coil.imageLoader(repository.context)
            .execute(request)
} catch (e: Exception) {
    // A failed load is ignored and yields Unit.
    Unit
}
