/*
 * Collects address API responses for the view model and pushes the returned customer into shared
 * preferences and the UI state flow. Kind 0 expects delete-address responses, and any other kind
 * expects default-address responses. Both branches read the customer from the response data and
 * store it with setCustomer. They then swap the state flow's value for a new AddressUiState built
 * from that customer. Preferences are written before the state is published.
 */
package account.address;

import app.coroutine.state.UserPreferences;

import com.dorravex.model.api.customers.DefaultAddressDataResponseModel;
import com.dorravex.model.api.customers.DefaultAddressResponseModel;
import com.dorravex.model.api.customers.DeleteAddressDataResponseModel;
import com.dorravex.model.api.customers.DeleteAddressResponseModel;
import com.dorravex.model.config.Customer;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class AddressResponseCollector implements FlowCollector {
    public final AddressViewModel owner;
    /**
     * 0 selects the delete-response branch; any other value selects the default-address branch.
     */
    public final int kind;

    public AddressResponseCollector(AddressViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object response, Continuation continuation) {
        switch (kind) {
            case 0: {
                DeleteAddressDataResponseModel data = ((DeleteAddressResponseModel) response).getData();
                // Stays null when the response carries no data, so setCustomer and the new state
                // both receive null rather than the earlier customer.
                Customer user = null;
                if (data != null) {
                    user = data.getCustomer();
                }
                AddressViewModel viewModel = owner;
                UserPreferences preferences = (UserPreferences) viewModel.getVennSharedPreferences();
                preferences.setCustomer(user);
                MutableStateFlow stateFlow = viewModel.getMutableState();
                Object previous;
                // Compare-and-set loop: it re-reads the value and retries if another writer
                // replaced it between getValue and compareAndSet. The old state is only
                // null-checked through getClass, since the new state comes from the customer
                // alone.
                do {
                    previous = stateFlow.getValue();
                    AddressUiState oldState = (AddressUiState) previous;
                    oldState.getClass();
                    if (stateFlow.compareAndSet(previous, new AddressUiState(user))) break;
                } while (true);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and takes the same steps, with a default-address
            // response.
            default: {
                DefaultAddressDataResponseModel data = ((DefaultAddressResponseModel) response).getData();
                Customer customer = null;
                if (data != null) {
                    customer = data.getCustomer();
                }
                AddressViewModel owner = this.owner;
                UserPreferences prefs = (UserPreferences) owner.getVennSharedPreferences();
                prefs.setCustomer(customer);
                MutableStateFlow flow = owner.getMutableState();
                Object currentValue;
                do {
                    currentValue = flow.getValue();
                    AddressUiState currentState = (AddressUiState) currentValue;
                    currentState.getClass();
                } while (!flow.compareAndSet(currentValue, new AddressUiState(customer)));
                return Unit.INSTANCE;
            }
        }
    }
}
