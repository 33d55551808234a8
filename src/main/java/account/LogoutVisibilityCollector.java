/*
 * Flow collector that, for each non-null Customer it receives, copies the info config's showLogout
 * flag into the LocaleViewModel's view state. The customer only gates the update; the value
 * written always comes from the config. create builds a fresh instance holding the emitted value,
 * and invoke runs it at once.
 */
package account;

import app.di.ConfigManager;

import com.dorravex.model.config.Customer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoutVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocaleViewModel owner;
    /**
     * Set by create from the emitted value and read once in invokeSuspend.
     */
    public Object customer;

    public LogoutVisibilityCollector(LocaleViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LogoutVisibilityCollector collector = new LogoutVisibilityCollector(this.owner, completion);
        collector.customer = value;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogoutVisibilityCollector)
                this.create(((Customer) obj), ((Continuation) obj2)
                )).invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        Customer customer = (Customer) this.customer;
        if (customer != null) {
            LocaleViewModel viewModel = this.owner;
            MutableStateFlow stateFlow;
            Object value;
            // Compare-and-set loop: if another writer changes the state between getValue and
            // compareAndSet, the copy is rebuilt from the new value. Only showLogout changes, so
            // concurrent edits to the other fields survive.
            do {
                stateFlow = viewModel.getLocaleState();
                value = stateFlow.getValue();
            }
            while (!stateFlow.compareAndSet(value, copyWithShowLogout((ViewState) value, ((ConfigManager) viewModel.getVennConfig()).getInfoConfig().getShowLogout())));
        }
        return Unit.INSTANCE;
    }

    // The data class's copy with only showLogout replaced (Java can't use the defaults of copy).
    private static ViewState copyWithShowLogout(ViewState state, Boolean showLogout) {
        return state.copy(state.getName(), showLogout, state.isGuestProfileAndLoggedIn(), state.getSelectedLanguageByCountry(), state.getCurrentCountryName(), state.getCurrentCountryCode(), state.getSelectedCurrencyCode(), state.getNotificationIsEnabled(), state.getHandleScreenEvent(), state.getShowLoginPrompt(), state.getNeedsIntercom(), state.getShowBasket());
    }
}
