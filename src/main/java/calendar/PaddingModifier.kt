/*
 * Draws a booking month calendar in Compose. BookingCalendar renders a header that moves the view
 * model's visibleMonth back or forward and mirrors it into local state. It then passes
 * bookingCalendar a copy of the CalendarState whose calendar date is that month, and
 * bookingCalendar lays out weekday names and a grid of day cells. Both functions read
 * calendarTheme from the view model's config, passing absent theme parts on as null. A tapped day
 * only goes to onDateSelected; the outline follows whatever selectedDate the caller's state holds.
 */
package calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.booking.ui.BookingViewModel
import app.booking.ui.CalendarState
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import util.applyBackground

/**
 * The booking sheet's month calendar, styled by the theme's calendarTheme: a header with the
 * visible month between back and forward arrows (the view model's visibleMonth; forward only while
 * [BookingViewModel.canNavigateForward] allows it), then the month's days; a tapped day goes to
 * onDateSelected.
 */
object PaddingModifier {

    @Composable
    @JvmStatic
    fun BookingCalendar(
        modifier: Modifier,
        viewModel: BookingViewModel,
        state: CalendarState,
        onDateSelected: (LocalDate) -> Unit,
    ) {
        val theme = viewModel.vennConfig.getThemeConfig().calendarTheme
        // visibleMonth is a plain field of the view model: the state here recomposes on a change.
        val month = remember { mutableStateOf(viewModel.visibleMonth) }
        Column(modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                ThemedLabel(
                    modifier = Modifier.clickable {
                        // The view model is moved first and the local state then copied from it,
                        // so both hold the same month; changing only the view model's field would
                        // not redraw the header or grid.
                        viewModel.visibleMonth = viewModel.visibleMonth.minusMonths(1)
                        month.value = viewModel.visibleMonth
                    },
                    text = "<",
                    theme = theme?.headerTheme,
                )
                ThemedLabel(
                    text = month.value.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                    theme = theme?.headerTheme,
                )
                ThemedLabel(
                    modifier = Modifier.clickable {
                        // Forward moves are gated by canNavigateForward, while the back arrow has
                        // no limit here.
                        if (viewModel.canNavigateForward()) {
                            viewModel.visibleMonth = viewModel.visibleMonth.plusMonths(1)
                            month.value = viewModel.visibleMonth
                        }
                    },
                    text = ">",
                    theme = theme?.headerTheme,
                )
            }
            // The copy swaps in the shown month as the calendar date, so the grid follows header
            // navigation while selectedDate still comes from the caller's state.
            bookingCalendar(viewModel, state.copy(calendar = month.value), onDateSelected)
        }
    }

    /**
     * The day grid of the month of [state]'s calendar date, weeks starting on Monday: the
     * selected day is outlined, today gets the current-date background.
     */
    @Composable
    @JvmStatic
    fun bookingCalendar(
        viewModel: BookingViewModel,
        state: CalendarState,
        onDateSelected: (LocalDate) -> Unit,
    ) {
        val theme = viewModel.vennConfig.getThemeConfig().calendarTheme
        val first = state.calendar.withDayOfMonth(1)
        // Counts blank cells before day 1 with Monday as column 0; for example, a month starting
        // on a Wednesday (value 3) gets 2 leading blanks.
        val leading = first.dayOfWeek.value - DayOfWeek.MONDAY.value
        val days = first.lengthOfMonth()
        Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth()) {
                // values() runs from MONDAY to SUNDAY, the same column order that leading assumes.
                for (day in DayOfWeek.values()) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        ThemedLabel(
                            text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                            theme = theme?.dayLabelTheme,
                        )
                    }
                }
            }
            // Rounds the filled cells up to whole weeks; for example, 2 leading blanks and 31 days
            // give (2 + 31 + 6) / 7 = 5 rows.
            for (week in 0 until (leading + days + 6) / 7) {
                Row(Modifier.fillMaxWidth()) {
                    for (column in 0 until 7) {
                        // Maps a cell to its day of month; with 2 leading blanks, week 0 column 0
                        // gives -1 (a blank) and column 2 gives day 1.
                        val day = week * 7 + column - leading + 1
                        if (day < 1 || day > days) {
                            // The empty weighted box keeps the later cells in their weekday
                            // columns.
                            Box(Modifier.weight(1f))
                            continue
                        }
                        val date = first.withDayOfMonth(day)
                        val selected = date == state.selectedDate
                        // Without an outline colour the border is drawn transparent, so every cell
                        // keeps the same 1 dp border.
                        val outline = if (selected) theme?.selectedOutlineColor?.color else theme?.unselectedOutlineColor?.color
                        // Only today's cell gets a background colour; every other cell passes
                        // null.
                        val background = if (date == viewModel.today) theme?.currentDateBackgroundColor?.color else null
                        Box(
                            Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .padding(2.dp)
                                .applyBackground(background, CircleShape)
                                .border(
                                    1.dp,
                                    if (outline != null) Color(ColorUtils2.parseColorOrDefault(-16777216, outline)) else Color.Transparent,
                                    CircleShape,
                                )
                                .clickable { onDateSelected(date) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The selected day's number uses the selected text theme and all other
                            // days use the unselected one, matching the outline choice above.
                            ThemedLabel(
                                text = day.toString(),
                                theme = if (selected) theme?.selectedText else theme?.unselectedText,
                            )
                        }
                    }
                }
            }
        }
    }
}
