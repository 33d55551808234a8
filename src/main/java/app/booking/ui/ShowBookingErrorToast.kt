/*
 * Shows a short generic retry message as a toast on the application context.
 */
package app.booking.ui

import android.app.Application
import android.widget.Toast

internal fun BookingViewModel.showBookingErrorToast() = Toast.makeText(
    getApplication<Application>(),
    "Something went wrong, please try again",
    Toast.LENGTH_SHORT
).show()
