package app.loyalty

import android.os.Looper
import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.theme.loyalty.AndroidWalletResponse
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.Customer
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
import preferences.VennSharedPreferences

/** The loyalty screen's load: the summary lambda starts the view model's load, whose answer becomes the view state. */
@RunWith(RobolectricTestRunner::class)
class LoyaltySummaryLoadTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun loadWith(answer: LoadResult<LoyaltySummaryResponse>): ViewState {
        val api = object : LoyaltyApi {
            override suspend fun generateAndroidWalletPass(): LoadResult<AndroidWalletResponse> = error("not called")
            override suspend fun loyaltySummary() = answer
        }
        val viewModel = LoyaltyViewModel(LoyaltyRepository(api, unused<VennSharedPreferences>(), unused<VennConfig>()), unused())
        @Suppress("UNCHECKED_CAST")
        runBlocking { (SummaryLoadLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @Test
    fun theSummaryBecomesTheStateAndAFailedLoadEndsLoadingWithNoData() {
        val summary = LoyaltySummaryResponse(customer = Customer(), currentPoints = 120)
        assertEquals(ViewState(isLoading = false, data = summary), loadWith(AuthEventSuccess(summary)))

        val failed = loadWith(Failure(Error("offline")))
        assertFalse(failed.isLoading)
        assertNull(failed.data)
    }
}
