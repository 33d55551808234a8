/*
 * Base for the order fragment that wires it to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and then fills the OrderFragment subclass's fields from the app
 * and feature components. Both getContext and the layout inflater go through that wrapper, so
 * views and lookups inside the fragment resolve against it. ensureContext builds the wrapper and
 * the contextReady flag only once, and injectDependencies runs once, guarded by injected30.
 */
package app.orders;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.ui.theme.ApiClient;
import app.ui.base.BaseFragment;
import config.ButtonLinker;
import config.VennConfig;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.di.FragmentComponentImpl;

public abstract class InjectedFragment extends BaseFragment {
    public ContextWrapper hiltContext;
    /**
     * Set from the getContext-fix flag when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context has become null.
     */
    public boolean contextReady;

    public boolean injected30 = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.hiltContext;
        // A repeated attach is accepted only if the existing wrapper belongs to this same
        // activity. Attaching to a different activity fails the check, because the wrapper stays
        // bound to the first one.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before any wrapper exists, contextReady is false. A detached fragment therefore returns
        // null here instead of wrapping a null base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final void injectDependencies() {
        if (!injected30) {
            injected30 = true;
            // Requires this instance to be an OrderFragment and the generated component to be a
            // FragmentComponentImpl; either cast throws otherwise.
            OrderFragmentInjector injector = (OrderFragmentInjector) generatedComponent();
            OrderFragment fragment = (OrderFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            AppComponent appComponent = component.appComponent;
            fragment.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
            fragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
            FeatureComponent featureComponent = component.featureComponent;
            fragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            fragment.router = featureComponent.getRouter();
            fragment.navigator = (ApiClient) appComponent.themeStoreProvider.get();
        }
    }

    public final void ensureContext() {
        // Wraps the base context once, on first use.
        if (hiltContext == null) {
            Context superContext = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(superContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
