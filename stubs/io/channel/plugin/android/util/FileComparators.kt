// Stands in for Channel.io's file order as its popup asks for it, a function (its bubble reads the
// same order as the value fileComparator).
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.File

fun getFileComparator(): Comparator<File> = fileComparator
