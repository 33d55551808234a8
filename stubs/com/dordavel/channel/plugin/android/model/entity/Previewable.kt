// Stands in for Channel.io's Previewable (the SDK is not served): an attachment or web page that a
// message shows as a media preview, with its address and, when the service gives them, its size.
package com.dordavel.channel.plugin.android.model.entity

interface Previewable {
    val url: String?
    val width: Int?
    val height: Int?
}
