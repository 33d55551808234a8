/*
 * Holds one CTA's serialized settings: its kind, label theme, link action, source, tag, metafield
 * and notification options.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key takes its default, so a missing source becomes CtaSource.Default, but an explicit
 * JSON null still gives null.
 */
@Serializable
data class CtaState(
    @SerialName("type")
    val type: CtaType? = null,
    @SerialName("theme")
    val theme: LabelTheme? = null,
    @SerialName("action")
    val action: LinkConfig? = null,
    @SerialName("source")
    val source: CtaSource? = CtaSource.Default,
    @SerialName("tag")
    val tag: String? = null,
    @SerialName("metafield")
    val metafield: String? = null,
    @SerialName("notificationOptions")
    val notificationOptions: NotificationOptions? = null
)
