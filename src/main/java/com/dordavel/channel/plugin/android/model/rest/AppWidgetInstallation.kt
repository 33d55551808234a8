/*
 * Holds one app widget installation read through Gson, where the JSON keys name and description
 * fill the default name and description that NameDescI18nEntity exposes.
 */
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.api.NameDesc
import io.channel.plugin.android.model.entity.NameDescI18nEntity
import com.google.gson.annotations.SerializedName

data class AppWidgetInstallation(
    val id: String,
    val icon: String,
    val colorVariant: String?,
    val channelId: String,
    val appWidgetId: String,
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {

    /**
     * Computed on each read and not stored, so Gson skips it and data-class equality ignores it;
     * the icon value is inserted into the SVG path without escaping.
     */
    val iconUrl: String
        get() = String.format("https://cdn.example/icons/%s.svg", icon)
}
