/*
 * Picks the time picker style resource for this context, using the dark variant when
 * isShownInDarkTheme reports true.
 */
package io.channel.plugin.android.view.base

import android.content.Context

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.util.isShownInDarkTheme

internal fun Context.getTimePickerStyle(): Int {
    return when (isShownInDarkTheme(this)) {
        true -> R.style.TimePickerStyleDark
        false -> R.style.TimePickerStyle
    }
}
