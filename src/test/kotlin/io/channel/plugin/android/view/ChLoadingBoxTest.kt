/*
 * Checks which part of ChLoadingBox shows for each state, and what its default error view says for
 * each failure. shown reports the progress, error and content visibility as 1 or 0. errorFor sets
 * an ErrorState and reads the error title, the description and whether the refresh button shows.
 * All state changes happen in turn on one box, so each read reflects the latest setState.
 */
package io.channel.plugin.android.view

import android.content.Context
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.network.RetrofitException
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChLoadingBoxTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val box = ChLoadingBox(context)

    private fun shown() = with(box.binding) {
        listOf(chLayoutLoadingBoxProgress.isVisible, chLayoutLoadingBoxError.isVisible, chLayoutLoadingBoxContent.isVisible)
            .map { if (it) 1 else 0 }
    }

    @Test
    fun failuresShowTheErrorForTheirKind() {
        fun errorFor(error: Throwable): List<String> {
            box.setState(ErrorState(error))
            return with(box.binding.chErrorLoadingBoxDefault.binding) {
                listOf(
                    chTextChannelErrorTitle.text.toString(),
                    if (chTextChannelErrorDescription.isVisible) chTextChannelErrorDescription.text.toString() else "-",
                    if (chButtonChannelErrorRefresh.isVisible) "refresh" else "-",
                )
            }
        }
        val unavailable = listOf("This channel is not available", "-", "-")
        val default = listOf("Something went wrong", "Please try again.", "refresh")
        // 401 and 403 both show only the unavailable title, with no description and no refresh
        // button.
        assertEquals(unavailable, errorFor(RetrofitException(401)))
        assertEquals(unavailable, errorFor(RetrofitException(403)))
        // 422 keeps the generic title but changes the description and drops refresh.
        assertEquals(listOf("Something went wrong", "This access is not valid.", "-"), errorFor(RetrofitException(422)))
        // 503 has its own title and asks the user to retry later, with refresh shown.
        assertEquals(listOf("The service is not available for now", "Please try again later.", "refresh"), errorFor(RetrofitException(503)))
        // Other status codes and non-Retrofit errors fall back to the default text with refresh.
        assertEquals(default, errorFor(RetrofitException(404)))
        assertEquals(default, errorFor(IllegalStateException()))
        // After the error states, only the error layout is visible.
        assertEquals(listOf(0, 1, 0), shown())
    }

    @Test
    fun loadingThenIdleShowsTheProgressThenTheContentWithItsValue() {
        box.setState(LoadingState)
        assertEquals(listOf(1, 0, 0), shown())
        var value: String? = null
        // The lambda receives the IdleState value once the content is shown.
        box.setState(IdleState("chats")) { value = it }
        assertEquals(listOf(0, 0, 1), shown())
        assertEquals("chats", value)
    }
}
