package app.settings6

import Rp.B_2
import app.analytics.AnalyticsTracker
import app.coroutine.state.ShopifySharedPreferences
import app.ui.compose2.FlowWrapper
import com.dorravex.model.shared.product.ProductState
import config.VennConfig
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
     * The backing state is seeded from the stored basket at construction; reset() replaces this
     * instance, so collectors of an earlier asFlow() keep the old one.
     */
    private var _items = B_2.c(vennSharedPreferences.basket)
    val items: List<ProductState> get() = _items.value

    fun asFlow() = FlowWrapper(_items, 3)

    fun refresh() {
        val newItems = vennSharedPreferences.basket
        // An empty stored basket cancels pending notifications before the new list is published.
        if (vennSharedPreferences.basket.isEmpty()) {
            autoPushService.cancelNotifications()
        }
        _items.k(newItems)
    }

    override fun reset() {
        _items = B_2.c(vennSharedPreferences.basket)
        _items.k(vennSharedPreferences.basket)
    }
}
