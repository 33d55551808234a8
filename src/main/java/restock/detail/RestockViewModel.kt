/*
 * Holds the restock screen's state and runs its three requests: the product fetch, the token
 * update behind loadRestockStatus, and the subscribe call. Each flow is collected with an action
 * builder from this package that writes mutableState or calls back on the main thread.
 */
package restock.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorravex.model.shared.product.ProductState
import config.VennConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import restock.RestockNotificationsRepository
import app.flow.internal.ProductLookup
import app.productcard.ProductStateMapper

@HiltViewModel
class RestockViewModel @Inject constructor(
    internal val vennConfig: VennConfig,
    internal val productDetailsRepository: ProductLookup,
    private val restockNotificationsRepository: RestockNotificationsRepository,
    internal val productStateMapper: ProductStateMapper
) : ViewModel() {

    /**
     * Internal so the action builders can write it; screens read it through state.
     */
    internal val mutableState = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = mutableState

    fun onCreate(productId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            productDetailsRepository.fetchProductFlow(productId).collectLatest(FetchProductAction())
        }
    }

    private suspend fun retry(productId: String, onSuccess: () -> Unit) {
        restockNotificationsRepository.updateFcmToken(productId).collectLatest(
            HandleResultAction(
                onRetry = onSuccess
            )
        )
    }

    fun loadRestockStatus(
        productState: ProductState?,
        onUpdate: () -> Unit
    ) {
        viewModelScope.launch {
            // A null product ends the coroutine quietly, with no request sent and no error set.
            productState ?: return@launch
            retry(productState.id, onUpdate)
        }
    }

    fun onSubscribeAction(
        productId: String,
        skuId: String,
        onSubscribed: () -> Unit
    ) {
        viewModelScope.launch {
            // Always subscribes; this class makes no unsubscribe call.
            restockNotificationsRepository.setRestockNotification(
                productId = productId,
                skuId = skuId,
                isSubscribed = true
            ).collectLatest(ApplyStateAction(onSubscribed))
        }
    }
}
