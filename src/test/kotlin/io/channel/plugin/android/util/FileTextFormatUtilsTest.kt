/*
 * Checks the summary text formatPlainTextMessage gives for a list of attached files by kind and
 * count, using the application context for its strings.
 */
package io.channel.plugin.android.util

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.dordavel.channel.plugin.android.model.rest.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileTextFormatUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The type string also serves as the file's id and name stem, so only the type varies.
     */
    private fun file(type: String) = File(type, "$type.bin", type)

    @Test
    fun attachmentsAreSummedUpByKindAndCount() {
        assertEquals("Video", FileTextFormatUtils.formatPlainTextMessage(context, listOf(file("video"))))
        // A pdf is summed up as a plain File.
        assertEquals("File", FileTextFormatUtils.formatPlainTextMessage(context, listOf(file("pdf"))))
        assertEquals("3 photos", FileTextFormatUtils.formatPlainTextMessage(context, List(3) { file("image") }))
        // Mixed kinds fall back to a count of files.
        assertEquals("2 files", FileTextFormatUtils.formatPlainTextMessage(context, listOf(file("image"), file("video"))))
    }
}
