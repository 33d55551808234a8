/*
 * Runs the loyalty screen's summary load against a fake api and reads the view state it leaves,
 * then draws the points summary's progress arc onto a canvas that records colours. loadWith builds
 * a LoyaltyApi whose summary call returns a given LoadResult and wraps it in a real
 * LoyaltyRepository and LoyaltyViewModel. It then runs SummaryLoadLambda inside runBlocking and
 * idles the main looper until loading ends or five seconds pass. The arc test replaces drawArc so
 * that each arc's paint colour is kept in drawing order.
 */
package app.loyalty

import android.os.Looper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.loyalty.tiers.ProgressArcDrawer
import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.theme.loyalty.AndroidWalletResponse
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.vlayout.ProgressStyle
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import config.VennConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import loyalty.LoyaltyApi
import loyalty.LoyaltyRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.VennSharedPreferences

/**
 * The loyalty screen's load: the summary lambda starts the view model's load, whose answer becomes the view state;
 * the points summary's progress arc.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltySummaryLoadTest {
    /**
     * Builds a dynamic proxy for the interface T in which every method returns null; T must be an
     * interface. A method with a primitive return type would throw when the null is unboxed, so
     * these proxies only suit collaborators the tested path leaves alone.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Each call builds a fresh api, repository and view model, so two loads in one test share no
     * state.
     */
    private fun loadWith(answer: LoadResult<LoyaltySummaryResponse>): ViewState {
        val api = object : LoyaltyApi {
            // Throws if reached, so a summary load that also asked for a wallet pass would fail
            // the test.
            override suspend fun generateAndroidWalletPass(): LoadResult<AndroidWalletResponse> = error("not called")
            override suspend fun loyaltySummary() = answer
        }
        // Only the api is real here; the preferences, the config and the view model's second
        // dependency are all null-returning proxies.
        val viewModel = LoyaltyViewModel(LoyaltyRepository(api, unused<VennSharedPreferences>(), unused<VennConfig>()), unused())
        // The lambda is cast to a suspending receiver function and invoked with the runBlocking
        // scope, so the load starts from inside that scope.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (SummaryLoadLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
        // Caps the wait at five seconds; a load that never ends leaves isLoading true, and the
        // asserts then fail instead of the test hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on Robolectric's main looper, where the state update may be
            // posted; the 10 ms sleep gives work on other threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @Test
    fun theSummaryBecomesTheStateAndAFailedLoadEndsLoadingWithNoData() {
        val summary = LoyaltySummaryResponse(customer = Customer(), currentPoints = 120)
        // A success must become the whole state: loading off and data equal to the served summary,
        // so any extra field difference fails.
        assertEquals(ViewState(isLoading = false, data = summary), loadWith(AuthEventSuccess(summary)))

        val failed = loadWith(Failure(Error("offline")))
        // A failure must still end loading and must leave no data behind.
        assertFalse(failed.isLoading)
        assertNull(failed.data)
    }

    @Test
    fun thePointsSummaryDrawsItsProgressOverTheTrackInTheProgressColour() {
        // Only the two progress colours are set; every other field of the summary keeps its
        // default.
        val summary = VLoyaltyPointsSummary(progressStyle = ProgressStyle(backgroundColor = ColorConfig("#DDDDDD"), progressColor = ColorConfig("#1B3A4B")))
        val arcColours = mutableListOf<Color>()
        // Delegates every call to a real canvas on a 100 by 50 bitmap, but drawArc only records
        // the paint colour and draws nothing.
        val canvas = object : Canvas by Canvas(ImageBitmap(100, 50)) {
            override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                arcColours += paint.color
            }
        }
        // Draws at density 1 in a 100 by 50 area, passing the drawer the summary and the arguments
        // 0f, 0f and 0.5f.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(100f, 50f)) { ProgressArcDrawer(summary, 0f, 0f, 0.5f)(this) }
        // Exactly two arcs in this order, track colour first and then progress colour; a third arc
        // or a swapped order fails.
        assertEquals(listOf(Color(0xFFDDDDDD), Color(0xFF1B3A4B)), arcColours)
    }
}
