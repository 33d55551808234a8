/*
 * Holds GDPR display options, with a hash and a text form written by hand.
 */
package app.settings

data class GDPROptions(
    val reshowCmpInMonths: Int?,
    val displayCmpOnlyToEUUsers: Boolean
) {
    /**
     * A null reshowCmpInMonths adds 0, so only the flag's hash times 31 remains.
     */
    override fun hashCode(): Int = displayCmpOnlyToEUUsers.hashCode() * 31 + (reshowCmpInMonths?.hashCode() ?: 0)

    override fun toString(): String =
        "GDPROptions(displayCmpOnlyToEUUsers=$displayCmpOnlyToEUUsers, reshowCmpInMonths=$reshowCmpInMonths)"
}
