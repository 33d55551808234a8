/*
 * Wraps an image URL string; instances are equal exactly when their strings are equal, and
 * hashCode is the string's hash to match.
 */
package app.consent5

class ImageUrl(val imageUrl: String) : MyLocationListener() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrl) return false

        if (this.imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return imageUrl.hashCode()
    }

    override fun toString(): String {
        return "ImageUrl(imageUrl=$imageUrl)"
    }

    companion object
}
