/*
 * Pairs an untyped payload with its location and a language-ETag-changed flag.
 */
package usercentrics.location

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

data class LocationAwareResponse(
    val data: Any?,
    val location: UsercentricsLocation,
    val languageEtagChanged: Boolean
)
