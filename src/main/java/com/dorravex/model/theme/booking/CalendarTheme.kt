package com.dorravex.model.theme.booking

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styling for the booking calendar: labels, outline and background colors,
 * selector buttons, dose card and the top navigation bar.
 */
@Serializable
data class CalendarTheme(
    val headerTheme: LabelTheme? = null,
    val dayLabelTheme: LabelTheme? = null,
    val bottomLabel: LabelTheme? = null,
    val progressText: LabelTheme? = null,
    val selectedText: LabelTheme? = null,
    val unselectedText: LabelTheme? = null,
    val selectedOutlineColor: ColorConfig,
    val unselectedOutlineColor: ColorConfig? = null,
    val currentDateBackgroundColor: ColorConfig,
    val selectorButtonsTheme: SelectorButtonsTheme,
    val doseCardTheme: DoseCardTheme? = null,
    @SerialName("navigationBar")
    val topBarTheme: NavigationBarTheme? = null,
    val image: ImageTheme? = null,
    val circleSelectorTint: String? = "#000000",
    val headerAlignment: String? = "#000000",
    val preSpaceCalendar: Boolean = true,
)
