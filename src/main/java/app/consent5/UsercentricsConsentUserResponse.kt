/*
 * Holds the user interaction, a consent list and a controller id. Equality compares all three, the
 * list through List equality so both order and elements count, and hashCode combines the same
 * three with the factor 31.
 */
package app.consent5

class UsercentricsConsentUserResponse(
    val userInteraction: UserInteraction,
    val consents: List<*>,
    val controllerId: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsercentricsConsentUserResponse) return false

        if (this.userInteraction != other.userInteraction) return false
        if (this.consents != other.consents) return false
        if (this.controllerId != other.controllerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userInteraction.hashCode()
        result = 31 * result + consents.hashCode()
        result = 31 * result + controllerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsercentricsConsentUserResponse(userInteraction=$userInteraction, consents=$consents, controllerId=$controllerId)"
    }
}
