package io.channel.plugin.android.view

import android.content.Context
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.network.RetrofitException
import io.channel.plugin.android.view.error.ChannelErrorView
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
        fun errorFor(error: Throwable): ChannelErrorView.State {
            box.setState(ErrorState(error))
            return box.binding.chErrorLoadingBoxDefault.state
        }
        assertEquals(ChannelErrorView.State.UnAvailableChannel, errorFor(RetrofitException(401)))
        assertEquals(ChannelErrorView.State.UnAvailableChannel, errorFor(RetrofitException(403)))
        assertEquals(ChannelErrorView.State.InvalidAccess, errorFor(RetrofitException(422)))
        assertEquals(ChannelErrorView.State.CannotUseServiceTemporary, errorFor(RetrofitException(503)))
        assertEquals(ChannelErrorView.State.Default, errorFor(RetrofitException(404)))
        assertEquals(ChannelErrorView.State.Default, errorFor(IllegalStateException()))
        assertEquals(listOf(0, 1, 0), shown())
    }

    @Test
    fun loadingThenIdleShowsTheProgressThenTheContentWithItsValue() {
        box.setState(LoadingState)
        assertEquals(listOf(1, 0, 0), shown())
        var value: String? = null
        box.setState(IdleState("chats")) { value = it }
        assertEquals(listOf(0, 0, 1), shown())
        assertEquals("chats", value)
    }
}
