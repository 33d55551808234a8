/*
 * Booking form state: a loading flag and an optional patient note, both printed by toString.
 */
package app.booking.ui

data class ReadyState(
    val loading: Boolean = false,
    val note: String? = null,
) : BaseHost() {
    override fun toString() = "Ready(loading=$loading, note=$note)"
}
