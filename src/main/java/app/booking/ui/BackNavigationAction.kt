package app.booking.ui

/**
 * Factories for the click actions handed to the nav icons; each captures the screen it is given.
 */
internal fun interface BackNavigationAction : Function0<Unit> {
    companion object {
        fun first(screen: AppointmentsFragment) = Function0<Unit> {
            screen.router.navigateUp()
        }

        fun second(screen: AppointmentsFragment) = Function0<Unit> {
            screen.router.navigateUp()
        }

        fun third(screen: AppointmentsFragment) = Function0<Unit> {
            // Unlike the others, this one stays on screen and resets the view model to ReadyState
            // instead of navigating up.
            screen.viewModel.uiState.setValue(ReadyState())
        }

        fun fourth(screen: AppointmentsFragment) = Function0<Unit> {
            screen.router.navigateUp()
        }

        fun fifth(screen: AppointmentsFragment) = Function0<Unit> {
            screen.router.navigateUp()
        }
    }
}
