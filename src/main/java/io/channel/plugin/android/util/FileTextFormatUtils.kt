/*
 * Picks a localized alt-text string for a list of attached files, choosing video, image or generic
 * wording in singular or plural form. Plural strings get the file count formatted in.
 */
package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.ResUtils

object FileTextFormatUtils {

    fun formatPlainTextMessage(context: Context, files: List<File>): String {
        // On an empty list both all() checks are true and isSingle is false, so the plural video
        // key is formatted with 0.
        val allVideos = files.all { it.isVideo }
        val allImages = files.all { it.isImage }
        val isSingle = files.size == 1

        return ResUtils.getString(
            context, when {
                isSingle && allVideos -> "ch.popup.alt_text.video"
                isSingle && allImages -> "ch.popup.alt_text.image"
                isSingle -> "ch.popup.alt_text.file"
                allVideos -> "ch.popup.alt_text.videos"
                allImages -> "ch.popup.alt_text.images"
                else -> "ch.popup.alt_text.files"
            }
        ).let {
            if (isSingle) it else it.format(files.size)
        }
    }
}
