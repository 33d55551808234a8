package restock.detail

import androidx.lifecycle.viewModelScope
import app.util.event.AddressCallback
import app.result.AuthEventSuccess
import app.result.LoadResult

/**
 * Every result replaces the whole state: success drops any earlier error and selection, failure
 * also clears the product state.
 */
internal fun RestockViewModel.FetchProductAction(): suspend (LoadResult<ProductResponse>) -> Unit =
    {
        when (it) {
            is AuthEventSuccess -> mutableState.value = ViewState(
                productState = mapProductResponse(
                    config = vennConfig,
                    productDetailsRepository = productDetailsRepository,
                    productStateMapper = productStateMapper,
                    product = it.data.product,
                    dummyVideo = null,
                    isSale = false,
                    webUrl = null,
                    currencySymbolResolver = getCurrencySymbol(null),
                    sizeSelectionUtils = performSizeSelection(
                        productDetailsRepository = productDetailsRepository,
                        scope = viewModelScope,
                        pdpPriceFormat = vennConfig.customisedConfig.pdpPriceFormat
                    )
                )
            )

            else -> mutableState.value = ViewState(error = AddressCallback(Unit))
        }
    }
