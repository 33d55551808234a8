/*
 * Hilt wiring for AccountFragment2. On attach it makes one context wrapper tied to this fragment
 * and fills the fragment's fields from the app component and the feature component. The injected9
 * flag stops the second onAttach overload from injecting again. getContext and onGetLayoutInflater
 * both return that wrapper, so views and lookups resolve against the fragment's component. Both
 * onAttach overloads are final, so subclasses cannot reorder the wrapper-then-inject sequence.
 */
package account;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;

import app.ui.base.BaseFragment;

import app.di.AppComponent;
import app.di.FeatureComponent;

import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;
import preferences.VennSharedPreferences;
import login.ListenerCallbacks;

public abstract class HiltInjectedFragmentAlt extends BaseFragment {
    /**
     * Null until the first attach, then reused for the fragment's whole life.
     */
    public ContextWrapper hiltContext;
    public boolean hasContext;
    /**
     * Set first inside injectDependencies, so a repeat attach returns without touching any field.
     */
    public boolean injected9 = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper k1 = this.hiltContext;
        // Rejects a second attach to an activity other than the one the wrapper was built for.
        Preconditions.checkState(k1 == null || FragmentComponentManager.findActivity(k1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectDependencies();
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the host context is gone and Hilt's getContext fix is enabled.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected9) {
            this.injected9 = true;
            // The casts require this to be an AccountFragment2 and the component a
            // FragmentComponentImpl.
            ScreenSubcomponent screen = (ScreenSubcomponent) generatedComponent();
            AccountFragment2 fragment = (AccountFragment2) this;
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) screen;
            AppComponent appComponent = componentImpl.appComponent;
            fragment.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
            fragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
            FeatureComponent featureComponent = componentImpl.featureComponent;
            fragment.router = featureComponent.getRouter();
            // Some fields come from provider lookups and others from factory methods on the
            // components, so each source must stay available in both components.
            fragment.firstStartupServiceLazy = featureComponent.createDataSource();
            fragment.vennSharedPreferences = (VennSharedPreferences) appComponent.sharedPreferencesProvider.get();
            fragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            fragment.appConstants = appComponent.createContextHelper();
            fragment.repository = appComponent.createRepository();
            fragment.resourceProvider = (ApiClient) appComponent.themeStoreProvider.get();
            fragment.accountService = (ListenerCallbacks) appComponent.getBasketRepositoryProvider().get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper, so inflated views can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
