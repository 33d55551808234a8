/*
 * Fetches store locations once on creation and publishes them through a state flow that starts at
 * LOADING and moves to ERROR or a success state. The success state holds the full fetched list, a
 * working list, a selected store and the last location fix. filterStores, selectStore and
 * getCurrentLatLng each replace it with an edited copy.
 */
package app.store.locations

import app.store.StoreLocationService
import com.google.android.gms.location.FusedLocationProviderClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.dorravex.model.api.StoreLocationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StoreLocatorViewModel(
    private val storeLocationService: StoreLocationService,
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : ViewModel() {

    /**
     * Stays LOADING until the fetch in init finishes; a null result leaves it there.
     */
    private val mutableState = MutableStateFlow<StoreLocatorViewState>(StoreLocatorViewState.LOADING)
    val state : MutableStateFlow<StoreLocatorViewState> = mutableState

    private val mutableLocationEnabled = MutableLiveData(false)
    val locationEnabled: MutableLiveData<Boolean> = mutableLocationEnabled

    init {
        viewModelScope.launch {
            var listOfStores : List<StoreLocationResponse>? = null
            try {
                listOfStores = storeLocationService.client.fetchStoreLocations()
            } catch (e: Exception) {
                // A failed fetch sets the state to ERROR.
                mutableState.value = StoreLocatorViewState.ERROR
                return@launch
            }
            try {

                listOfStores?.apply {
                    // An empty list counts as a failure, so a success state never starts without
                    // stores.
                    if (isEmpty()) {
                        mutableState.value = StoreLocatorViewState.ERROR
                    } else {
                        // Both lists start as the same fetched list, and filtering reads the
                        // original, so the working list can be narrowed and widened again.
                        mutableState.value = StoreLocationSuccess(
                            listOfStoreLocation = this,
                            originalOfStoreLocation = this
                        )
                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    fun getCurrentLatLng(): LatLng? {
        // A null value counts as disabled.
        if (locationEnabled.value ?: false) {
            // Requests a fresh high-accuracy fix; the result updates the state asynchronously,
            // while this call returns the location stored so far.
            fusedLocationProviderClient
                .getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                ).addOnSuccessListener {
                // The fix is ignored if stores have not loaded (state is still LOADING or ERROR);
                // otherwise it is written onto the success state via copy, keeping
                // the lists.
                val current = mutableState.value
                if (current is StoreLocationSuccess) {
                    mutableState.value = current.copy(currentLocation = LatLng(it.latitude, it.longitude))
                }
            }.addOnFailureListener {
            }
        } else {
            return null
        }
        // The listener above runs after this returns, so this gives the fix stored by an earlier
        // request, or null if none has arrived yet.
        return if ((mutableState.value as? StoreLocationSuccess)?.currentLocation != null) {
            (mutableState.value as? StoreLocationSuccess)?.currentLocation
        } else {
            null
        }
    }

    fun filterStores(searchText: String) {
        // Requires a success state, since the cast throws otherwise. Each search starts from the
        // full list, so "main" matches "Main Street" regardless of case, and an empty searchText
        // keeps every store.
        mutableState.value = (mutableState.value as StoreLocationSuccess).copy(listOfStoreLocation = (mutableState.value as StoreLocationSuccess).originalOfStoreLocation.filter {
            it.name.contains(searchText, ignoreCase = true)
        })
    }


    fun selectStore(storeLocationResponse: StoreLocationResponse?) {
        // Passing null clears the single-store selection; this also requires a success state.
        mutableState.value = (mutableState.value as StoreLocationSuccess).copy(
            displaySingleLocation = storeLocationResponse
        )
    }
}
