/*
 * Shows a scrolling column for the appointments list. AppointmentSection draws the upcoming list
 * and then the past list. Each theme link is passed to the screen's buttonLinker. The final button
 * moves the view model's bookingState to a ReadyState.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.api.Appointment
import com.dorravex.model.theme.booking.AppointmentTheme

/**
 * The appointments list: upcoming then past appointments (store, date and time, duration, type),
 * the theme's links, and the button that opens the booking form (the ready state).
 */
@Composable
internal fun AppointmentContent(
    paddingValues: PaddingValues,
    theme: AppointmentTheme?,
    state: AppointmentsState?,
    screen: AppointmentsFragment
) {
    // The outer padding is applied before verticalScroll, so it stays fixed; the 16 dp inner
    // padding is part of the scrolled content and moves with it.
    Column(
        Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
        Arrangement.spacedBy(8.dp)
    ) {
        // A null state turns into two empty lists, so neither section draws anything.
        AppointmentSection("UPCOMING APPOINTMENTS", state?.upcoming.orEmpty(), theme)
        AppointmentSection("PAST APPOINTMENTS", state?.past.orEmpty(), theme)
        for (link in theme?.links.orEmpty()) {
            ThemedLabel(
                modifier = Modifier.fillMaxWidth().clickable { screen.buttonLinker.handleLink(link) },
                text = link.title ?: "",
                theme = theme?.linkTheme,
            )
        }
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().clickable { screen.viewModel.bookingState.value = ReadyState() },
            text = "BOOK APPOINTMENT",
            theme = theme?.button,
        )
    }
}

@Composable
private fun AppointmentSection(title: String, appointments: List<Appointment>, theme: AppointmentTheme?) {
    // An empty list returns early, so the section's title is not shown either.
    if (appointments.isEmpty()) return
    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = title, theme = theme?.label)
    for (appointment in appointments) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            // When an appointment has no location name, its location id is shown instead.
            ThemedLabel(text = appointment.locationName ?: appointment.locationId, theme = theme?.text)
            // The duration is printed as stored, so a duration of 30 makes the line end in "· 30
            // MIN".
            ThemedLabel(
                text = "${appointment.date} ${appointment.time} · ${appointment.duration} MIN",
                theme = theme?.text,
            )
            // The type line is drawn only when the appointment has a type.
            appointment.type?.let { ThemedLabel(text = it, theme = theme?.text) }
        }
    }
}
