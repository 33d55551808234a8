package account;

import app.di.ConfigManager;

import com.dorravex.model.config.Customer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import Rp.E0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Collects customer updates and copies the config's show-logout flag into localeState.
 */
public final class LogoutVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocaleViewModel owner;
    public Object customer;

    public LogoutVisibilityCollector(LocaleViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LogoutVisibilityCollector collector = new LogoutVisibilityCollector(this.owner, completion);
        // Each emitted Customer is captured on a new instance before invokeSuspend runs.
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
        B.e_2.B0(obj);
        Customer customer = (Customer) this.customer;
        // A null customer, e.g. after logout, leaves the state untouched.
        if (customer != null) {
            LocaleViewModel viewModel = this.owner;
            E0_2 stateFlow;
            Object value;
            // Compare-and-set loop: it retries if another writer changed the state between the
            // read and the write, so no update is lost.
            do {
                stateFlow = viewModel.localeState;
                value = stateFlow.getValue();
            }
            while (!stateFlow.j(value, ViewState.copy((ViewState) value, ((ConfigManager) viewModel.vennConfig).getInfoConfig().getShowLogout(), false, null, null, null, null, 509)));
        }
        return Unit.INSTANCE;
    }
}
