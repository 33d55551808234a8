/*
 * Base fragment that connects Hilt to the fragment lifecycle. On attach it builds a component
 * context wrapper once, then injects ShopFragment's fields once from the generated component.
 * After that, getContext and the layout inflater both return that wrapper. Both onAttach overloads
 * run these two steps in the same order, and the wrapper check and the injected flag keep a repeat
 * attach from doing the work twice.
 */
package app.search;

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
import app.di.FragmentComponentImpl;
import app.productcard.ProductStateMapper;
import app.ui.base.BaseFragment;



import config.ButtonLinker;
import config.VennConfig;


import preferences.VennSharedPreferences;

public abstract class HiltBaseFragment extends BaseFragment{

    public ContextWrapper contextWrapper;
    /**
     * Copied from the getContext-fix flag; when it is true, getContext keeps returning the wrapper
     * even after the superclass context is gone.
     */
    public boolean contextReady;

    public boolean injected = false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity; otherwise
        // checkState throws and the attach fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With the flag off, a fragment that has no host context gets null, even if a wrapper was
        // built earlier.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    // Field injection from the generated component, performed only once.
    @Override
    public final void injectDependencies() {
        if (!injected) {
            // The flag is set before any provider is read, so a second onAttach skips injection.
            injected = true;
            // Assumes the callbacks object is a FragmentComponentImpl and this fragment is a
            // ShopFragment; anything else throws ClassCastException.
            FragmentCallbacks callbacks = (FragmentCallbacks)this.generatedComponent();
            // Each field comes from an app-level or feature-level provider, except router, which
            // comes from a factory call.
            ShopFragment fragment = (ShopFragment)this;
            FragmentComponentImpl bundle = (FragmentComponentImpl)callbacks;
            fragment.analyticsRepository = (AnalyticsTracker)bundle.appComponent.analyticsTrackerProvider.get();
            fragment.vennConfig = (VennConfig)bundle.appComponent.delegateProvider.get();
            fragment.router = bundle.featureComponent.createRouter();
            fragment.searchHelper = (ApiClient)bundle.appComponent.themeStoreProvider.get();
            fragment.buttonLinker = (ButtonLinker)bundle.featureComponent.routerProvider.get();
            VennSharedPreferences sharedPreferences = (VennSharedPreferences)bundle.appComponent.sharedPreferencesProvider.get();
            fragment.searchSettings = (ProductStateMapper)bundle.appComponent.productPageProvider.get();
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, when the wrapper is built, so later changes to it are
            // not seen.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper, so views inflated for this fragment use
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
