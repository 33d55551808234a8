/*
 * Collects the results of address save requests and turns them into view state for
 * AddressViewModel. Each emitted LoadResult is handled in one of two ways. A success has its
 * customer stored through the view model's preferences, then a success callback is placed in the
 * state. Anything else ends loading and places an error callback. The id picks whether the success
 * payload is read as an update or a creation response, and the two branches otherwise do the same
 * work through compare-and-set loops on the view model's MutableStateFlow.
 */
package app.address;

import app.coroutine.state.UserPreferences;
import app.util.event.AddressCallback;
import app.result.AuthEventSuccess;
import app.result.LoadResult;

import com.dorravex.model.api.customers.CreateAddressDataResponseModel;
import com.dorravex.model.api.customers.CreateAddressResponseModel;
import com.dorravex.model.api.customers.UpdateAddressDataResponseModel;
import com.dorravex.model.api.customers.UpdateAddressResponseModel;
import com.dorravex.model.config.Customer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddressSaveHandler implements FlowCollector {
    // 0 handles an address update result, any other value an address creation result.
    public final int id;
    /**
     * Supplies both the state flow and the preferences that are written on success.
     */
    public final AddressViewModel viewModel;

    public AddressSaveHandler(AddressViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (id) {
            case 0:
                {
                    // A value that is not a LoadResult fails this cast.
                    LoadResult result = (LoadResult) obj;
                    boolean z = result instanceof AuthEventSuccess;
                    AddressViewModel addressViewModel = this.viewModel;
                    MutableStateFlow state = addressViewModel.getState();
                    if (z) {
                        // The payload must be an UpdateAddressResponseModel here; a null payload
                        // or null data gives a null customer, which is still passed to
                        // setCustomer.
                        UpdateAddressResponseModel updateAddressResponseModel = (UpdateAddressResponseModel) ((AuthEventSuccess) result).getData();
                        UpdateAddressDataResponseModel data;
                        Customer customer;
                        if (updateAddressResponseModel != null && (data = updateAddressResponseModel.getData()) != null) {
                            customer = data.getCustomer();
                        } else {
                            customer = null;
                        }
                        ((UserPreferences) addressViewModel.getVennSharedPreferences()).setCustomer(customer);
                        Object previous;
                        ViewState viewState;
                        Unit unit;
                        // The loop retries until no other writer changed the state between
                        // getValue and compareAndSet. For example, if another coroutine flips
                        // isLoading after the read, the set fails, the loop re-reads, and the
                        // newer value is copied, so that change is kept. On success only the
                        // success callback is replaced; the loading flag and error stay as they
                        // were.
                        do {
                            Object value;
                            previous = value = state.getValue();
                            viewState = (ViewState) value;
                            unit = Unit.INSTANCE;
                        } while (!state.compareAndSet(previous, viewState.copy(viewState.isLoading(), viewState.getAddressInputData(), viewState.isSetAsDefault(), new AddressCallback(unit), viewState.getError())));
                    } else {
                        Object previous;
                        ViewState viewState;
                        Unit unit;
                        // The error path forces isLoading to false, keeps the existing success
                        // callback and puts a new AddressCallback in the error slot.
                        do {
                            Object value;
                            previous = value = state.getValue();
                            viewState = (ViewState) value;
                            unit = Unit.INSTANCE;
                        } while (!state.compareAndSet(previous, viewState.copy(false, viewState.getAddressInputData(), viewState.isSetAsDefault(), viewState.getOnAddressSuccess(), new AddressCallback(unit))));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same steps as case 0, but for any id other than 0 the payload must be a
                    // CreateAddressResponseModel.
                    LoadResult result = (LoadResult) obj;
                    boolean z2 = result instanceof AuthEventSuccess;
                    AddressViewModel addressViewModel2 = this.viewModel;
                    MutableStateFlow state = addressViewModel2.getState();
                    if (z2) {
                        CreateAddressResponseModel createAddressResponseModel = (CreateAddressResponseModel) ((AuthEventSuccess) result).getData();
                        CreateAddressDataResponseModel data2;
                        Customer customer2;
                        if (createAddressResponseModel != null && (data2 = createAddressResponseModel.getData()) != null) {
                            customer2 = data2.getCustomer();
                        } else {
                            customer2 = null;
                        }
                        ((UserPreferences) addressViewModel2.getVennSharedPreferences()).setCustomer(customer2);
                        Object previous;
                        ViewState viewState;
                        Unit unit;
                        // The same retry loop as the update branch: it replaces only the success
                        // callback and keeps the current loading flag and error.
                        do {
                            Object value;
                            previous = value = state.getValue();
                            viewState = (ViewState) value;
                            unit = Unit.INSTANCE;
                        } while (!state.compareAndSet(previous, viewState.copy(viewState.isLoading(), viewState.getAddressInputData(), viewState.isSetAsDefault(), new AddressCallback(unit), viewState.getError())));
                    } else {
                        Object previous;
                        ViewState viewState;
                        Unit unit;
                        // As in the update branch, loading ends and a new error callback is set
                        // while the success callback is kept.
                        do {
                            Object value;
                            previous = value = state.getValue();
                            viewState = (ViewState) value;
                            unit = Unit.INSTANCE;
                        } while (!state.compareAndSet(previous, viewState.copy(false, viewState.getAddressInputData(), viewState.isSetAsDefault(), viewState.getOnAddressSuccess(), new AddressCallback(unit))));
                    }
                    // Unit reports that the value was handled; nothing here suspends.
                    return Unit.INSTANCE;
                }
        }
    }
}
