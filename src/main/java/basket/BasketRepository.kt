package basket

import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import login.AddSuccessResult
import login.AddToBasketResult
import login.ListenerCallbacks
import notifications.AbandonedBasketNotifier
import preferences.VennSharedPreferences

/**
 * The basket: one line a product variation with its quantity, kept in the user preferences
 * ("newBasket"), and a flow of the lines for the screens and badges that follow it. A quantity of
 * 0 or less removes the line. Each change (re)schedules the abandoned-basket reminders, and emptying
 * the basket cancels them, through [abandonedBasketNotifier].
 */
class BasketRepository(
    private val vennSharedPreferences: VennSharedPreferences,
    private val abandonedBasketNotifier: AbandonedBasketNotifier? = null,
) : ListenerCallbacks {
    private val lines = MutableStateFlow(vennSharedPreferences.basket)

    /** The basket's lines as they change. */
    val items: StateFlow<List<BasketItem>> = lines.asStateFlow()

    val basketFlow: Flow<List<BasketItem>> get() = items

    /** The basket's lines now. */
    val basket: List<BasketItem> get() = lines.value

    fun getBasketItems(): List<BasketItem> = lines.value

    fun getItems(): List<BasketItem> = lines.value

    fun asFlow(): Flow<List<BasketItem>> = items

    fun observeBasket(): Flow<List<BasketItem>> = items

    fun observeBasketItems(): Flow<List<BasketItem>> = items

    /** The number of lines in the basket, as it changes. */
    fun observeBasketCount(): Flow<Int> = items.map { it.size }

    /** The basket's lines of the product [productId], on every change of the basket. */
    fun fetchProductBasket(productId: String): Flow<List<BasketItem>> =
        items.map { lines -> lines.filter { it.productId == productId } }

    /**
     * Adds [quantity] of [product]'s variation [variationId]: a new line, or that many more on its
     * line; [bundleProduct] (a bundle's chosen items) is kept on the line.
     */
    @JvmOverloads
    fun addToBasket(
        product: Product,
        variationId: String,
        selectedSellingPlanId: String? = null,
        quantity: Int = 1,
        note: String? = null,
        bundleProduct: List<BundleProductCheckoutItem>? = null,
    ): AddToBasketResult {
        val line = lines.value.find { it.productId == product.id && it.variationId == variationId }
        updateQuantity(product.id, variationId, (line?.quantity ?: 0) + quantity, note, selectedSellingPlanId, bundleProduct = bundleProduct)
        return AddSuccessResult
    }

    /**
     * Sets the quantity of the line of [productId] and [variationId], adding the line if the
     * basket lacks it; a null note, selling plan or linked flag keeps the line's own.
     */
    @JvmOverloads
    fun updateQuantity(
        productId: String,
        variationId: String,
        quantity: Int,
        note: String? = null,
        selectedSellingPlanId: String? = null,
        linkedItem: Boolean? = null,
        bundleProduct: List<BundleProductCheckoutItem>? = null,
    ) {
        val list = lines.value.toMutableList()
        val index = list.indexOfFirst { it.productId == productId && it.variationId == variationId }
        when {
            quantity <= 0 -> if (index >= 0) list.removeAt(index)
            index >= 0 -> list[index] = list[index].let {
                it.copy(
                    quantity = quantity,
                    note = note ?: it.note,
                    sellingPlanId = selectedSellingPlanId ?: it.sellingPlanId,
                    isLinkedItem = linkedItem ?: it.isLinkedItem,
                    bundleProduct = bundleProduct ?: it.bundleProduct,
                )
            }
            else -> list.add(BasketItem(productId, variationId, quantity, note, selectedSellingPlanId, linkedItem ?: false, bundleProduct))
        }
        save(list)
    }

    fun updateItemQuantity(productId: String, variationId: String, quantity: Int) =
        updateQuantity(productId, variationId, quantity)

    fun updateBasketItemQuantity(
        productId: String,
        variationId: String,
        quantity: Int,
        note: String?,
        sellingPlanId: String?,
    ) = updateQuantity(productId, variationId, quantity, note, sellingPlanId)

    fun clearBasket() = save(emptyList())

    /** Empties the basket when the customer, store or language changes. */
    override fun reset() = clearBasket()

    private fun save(list: List<BasketItem>) {
        vennSharedPreferences.basket = list
        lines.value = list
        if (list.isEmpty()) abandonedBasketNotifier?.cancelNotifications() else abandonedBasketNotifier?.scheduleNotifications()
    }
}
