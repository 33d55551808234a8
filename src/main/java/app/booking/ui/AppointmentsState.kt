/*
 * Holds appointments screen state: upcoming and past lists plus a loading flag, copyable with
 * loading cleared.
 */
package app.booking.ui

import com.dorravex.model.api.Appointment

data class AppointmentsState(
    val upcoming: List<Appointment>,
    val past: List<Appointment>,
    val loading: Boolean
) : BaseHost() {
    fun withLoadingFinished(): AppointmentsState = copy(loading = false)

    /**
     * Mixes loading, upcoming, then past, multiplying by 31 between each.
     */
    override fun hashCode(): Int {
        var result = loading.hashCode()
        result = result * 31 + upcoming.hashCode()
        return result * 31 + past.hashCode()
    }

    override fun toString(): String =
        "Appointments(loading=$loading, upcoming=$upcoming, past=$past)"
}
