// Stands in for Channel.io's message File: an attachment described by the service's JSON.
package com.dordavel.channel.plugin.android.model.rest

data class File(
    val id: String,
    val name: String?,
    val type: String?,
    val size: Long = 0,
    val url: String? = null,
    val previewUrl: String? = null,
) {
    val isImage: Boolean
        get() = type == "image"

    val isVideo: Boolean
        get() = type == "video"
}
