/*
 * Builds no-argument lambdas for an AppointmentsFragment: four ask its navigator to go back, while
 * third resets the view model's booking state.
 */
package app.booking.ui

internal fun interface BackNavigationAction : Function0<Unit> {
    companion object {
        fun first(screen: AppointmentsFragment) = fun() {
            // When navigator is null, the lambda does nothing.
            screen.navigator?.goBack()
        }

        fun second(screen: AppointmentsFragment) = fun() {
            screen.navigator?.goBack()
        }

        fun third(screen: AppointmentsFragment) = fun() {
            // Assigns a fresh ReadyState on each call.
            screen.viewModel.bookingState.value = ReadyState()
        }

        fun fourth(screen: AppointmentsFragment) = fun() {
            screen.navigator?.goBack()
        }

        fun fifth(screen: AppointmentsFragment) = fun() {
            screen.navigator?.goBack()
        }
    }
}
