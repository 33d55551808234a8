/*
 * Connects an address form fragment to its dependency components and fills its fields. Both
 * onAttach overloads build one component context wrapper around the host context, then call
 * inject. inject reads providers from the app and feature components and writes the results into
 * the AddressFormFragment's fields. getContext and the layout inflater hand out wrappers bound to
 * this fragment, while componentContext, disableGetContextFix and injected carry state between
 * these calls.
 */
package app.address;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.ui.theme.ApiClient;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.di.FragmentComponentImpl;
import config.ButtonLinker;
import config.VennConfig;
import preferences.VennSharedPreferences;
import app.ui.base.BaseFragment;

/**
 * Any subclass must be an AddressFormFragment, because inject casts this to that type.
 */
public abstract class AddressFragmentBase extends BaseFragment {
    /**
     * Null until the first attach or getContext call builds it; onAttach(Activity) compares its
     * activity with the new one.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with componentContext and false until then, so getContext before attach
     * returns null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before any field is written, so a second attach skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // A second attach with a different activity fails here; the first attach, or a re-attach
        // to the same activity, passes.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null and the flag is still false, so callers get null
        // and no wrapper is built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    // Injects the fragment's dependencies from the generated component, only once.
    public final void inject() {
        if (!injected) {
            injected = true;
            AddressFormFragmentInjector injector = (AddressFormFragmentInjector) generatedComponent();
            AddressFormFragment fragment = (AddressFormFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            fragment.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            // The button linker comes from the feature component's routerProvider, while the
            // router field below comes from createRouter.
            fragment.buttonLinker = (ButtonLinker) fragmentComponent.featureComponent.routerProvider.get();
            FeatureComponent featureComponent = fragmentComponent.featureComponent;
            fragment.vennConfig = (VennConfig) appComponent.vennConfigProvider.get();
            fragment.router = featureComponent.createRouter();
            fragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            fragment.sharedPreferences = (VennSharedPreferences) appComponent.sharedPreferencesProvider.get();
        }
    }

    public final void initializeComponentContext() {
        // Only the first call does any work, so later calls keep the first context wrapper and the
        // first flag value.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper bound to this fragment, so views inflated through it get that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
