/*
 * Carries nullable selector flags decoded from JSON; the accessors turn a missing flag into a
 * fixed default.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VSelectorOptions(
    @SerialName("enableRestockNotifications")
    val enableRestockNotifications: Boolean? = null,
    @SerialName("canSelectInPreview")
    val canSelectInPreview: Boolean? = null,
    @SerialName("canSelectOutOfStock")
    val canSelectOutOfStock: Boolean? = null
) {
    /**
     * A missing flag means allowed; only an explicit false blocks selecting out-of-stock options.
     */
    fun canSelectOutOfStock(): Boolean {
        return canSelectOutOfStock ?: true
    }

    /**
     * A missing flag means off.
     */
    fun restockNotificationEnabled(): Boolean {
        return enableRestockNotifications ?: false
    }
}
