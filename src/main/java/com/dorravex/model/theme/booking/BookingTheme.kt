/*
 * Holds the optional styling for a booking screen (navigation bar, images, labels, selected and
 * unselected states, buttons, list spacing and meeting types) as one kotlinx.serialization data
 * class.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, or to 16 for listSpacing. The
 * navigation bar is read from the "navigationBar" key, not from the property name.
 */
@Serializable
data class BookingTheme(
    @SerialName("navigationBar") val navigationBarTheme: NavigationBarTheme? = null,
    val headerImage: ImageTheme? = null,
    val doneImage: ImageTheme? = null,
    val headerText: LabelTheme? = null,
    val thankYouText: LabelTheme? = null,
    val label: LabelTheme? = null,
    val selected: LabelTheme? = null,
    val unselected: LabelTheme? = null,
    val bookButton: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val listSpacing: Int = 16,
    val meetingTypes: MeetingTypes? = null,
)
