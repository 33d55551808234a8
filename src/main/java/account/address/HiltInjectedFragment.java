/*
 * Base fragment that wires the address fragment into Hilt: on attach it wraps the base context in
 * a component context and fills the fragment's fields from the app and feature components. Both
 * onAttach overloads run ensureContext before injectDependencies. Injection happens at most once
 * per instance and assumes the concrete class is AccountAddressFragment.
 */
package account.address;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.theme.ApiClient;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;


import config.ButtonLinker;
import config.VennConfig;

import preferences.VennSharedPreferences;

public abstract class HiltInjectedFragment extends BaseFragment {
    /**
     * Set before any field is filled, so a later onAttach on the same instance skips injection.
     */
    public boolean injected12 = false;
    public ContextWrapper hiltContext;
    /**
     * Holds the Hilt flag read from the base context; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextAttached;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this activity; otherwise
        // checkState throws IllegalStateException with the message below.
        boolean isAttached = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(isAttached, message);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // With no base context and contextAttached false, returns null rather than the wrapper.
        if (context == null && !this.contextAttached) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final void injectDependencies() {
        if (!injected12) {
            injected12 = true;
            // The component is cast to AddressScreenMarker and then to FragmentComponentImpl, and
            // this to AccountAddressFragment; any other concrete type throws ClassCastException.
            AddressScreenMarker module = (AddressScreenMarker) generatedComponent();
            AccountAddressFragment accountFragment = (AccountAddressFragment) this;
            FragmentComponentImpl componentGraph = (FragmentComponentImpl) module;
            AppComponent appComponent = componentGraph.appComponent;
            accountFragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            accountFragment.formatter = (VennConfig) appComponent.delegateProvider.get();
            FeatureComponent featureComponent = componentGraph.featureComponent;
            accountFragment.validator = (ButtonLinker) featureComponent.routerProvider.get();
            accountFragment.router = featureComponent.createRouter();
            accountFragment.vennSharedPreferences = (VennSharedPreferences) appComponent.vennSharedPreferencesProvider.get();
            accountFragment.apiClient = (ApiClient) appComponent.themeStoreProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a Hilt wrapper around the inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Builds the wrapper only once; later calls keep the first wrapper.
        if (hiltContext == null) {
            Context context = super.getContext();
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hiltContext = contextWrapper;
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
