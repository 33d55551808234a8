package app.settings6

import app.analytics.AnalyticsTracker
import app.coroutine.state.ShopifySharedPreferences
import com.dorravex.model.api.BasketItem
import config.VennConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import login.ListenerCallbacks
import notifications.AbandonedBasketNotifier
import preferences.VennSharedPreferences

internal class SettingsRepository(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    private val analytics: AnalyticsTracker,
    private val autoPushService: AbandonedBasketNotifier,
    private val shopifySharedPreferences: ShopifySharedPreferences
) : ListenerCallbacks {


    /**
     * The backing state is seeded from the stored basket at construction; reset() republishes the
     * stored basket on this same instance, so collectors of an earlier asFlow() see it.
     */
    private var _items = MutableStateFlow(vennSharedPreferences.basket)
    val items: List<BasketItem> get() = _items.value

    fun asFlow(): Flow<List<BasketItem>> = _items

    fun refresh() {
        val newItems = vennSharedPreferences.basket
        // An empty stored basket cancels pending notifications before the new list is published.
        if (vennSharedPreferences.basket.isEmpty()) {
            autoPushService.cancelNotifications()
        }
        _items.value = newItems
    }

    override fun reset() {
        val basket = vennSharedPreferences.basket
        _items.value = basket
    }
}
