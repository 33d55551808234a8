/*
 * Hilt setup for a fragment that is always an AddressFragment. Each onAttach overload first builds
 * one context wrapper tied to this fragment, then fills the AddressFragment's injected fields once
 * from the generated fragment component. getContext and onGetLayoutInflater both hand out the
 * wrapped context, so callers and inflated views see the component context.
 */
package app.addresses;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;

import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;

public abstract class BaseHiltDialog extends BaseFragment {
    /**
     * Assigned only while null, so later attaches keep the first host's wrapper.
     */
    public ContextWrapper componentManager;
    /**
     * Copied from the Hilt getContext fix flag when the wrapper is built; false until then.
     */
    public boolean needsContextWrap;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // The check passes on first attach, when no wrapper exists yet, or when the wrapper
        // already belongs to this activity; attaching to a different activity fails it.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is false, callers get null instead of a
        // wrapper.
        if (super.getContext() == null && !this.needsContextWrap) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injectionDone) {
            // Set before any lookup, so a repeated or nested attach does not inject again.
            this.injectionDone = true;
            InjectableComponentMarker marker = (InjectableComponentMarker) generatedComponent();
            // This cast limits the base class to AddressFragment; any other subclass throws
            // ClassCastException here.
            AddressFragment addressFragment = (AddressFragment) this;
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) marker;
            AppComponent appComponent = componentImpl.appComponent;
            // Match fields by provider, not by name: for example, typefaceProvider is filled from
            // themeStoreProvider.
            addressFragment.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
            addressFragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
            addressFragment.typefaceProvider = (ApiClient) appComponent.themeStoreProvider.get();
            FeatureComponent featureComponent = componentImpl.featureComponent;
            // The navigator and themeProvider come from the feature component, not the app
            // component.
            addressFragment.navigator = featureComponent.getRouter();
            addressFragment.themeProvider = (ButtonLinker) featureComponent.routerProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.needsContextWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper built around it, so inflated views resolve through
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
