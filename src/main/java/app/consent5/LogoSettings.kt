/*
 * Holds a logo image with an optional alignment; equality uses both fields, and a null alignment
 * hashes as 0.
 */
package app.consent5

class LogoSettings(
    val image: MyLocationListener,
    val alignment: LoadingState2? = null,
) : BasketPageFragmentBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LogoSettings) {
            return this.image == other.image
                    && this.alignment == other.alignment
        }
        return false
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + (alignment?.hashCode() ?: 0)
        // heightInDp is always null and contributes 0
        result = 31 * result
        return result
    }

    /**
     * toString always reports heightInDp as null, and the class stores no such value.
     */
    override fun toString(): String =
        "LogoSettings(image=$image, alignment=$alignment, heightInDp=${null})"
}
