// Stands in for Channel.io's file order: images come before other files, the rest keep the order
// the message gives them.
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.File

val fileComparator: Comparator<File> = compareBy { !it.isImage }
