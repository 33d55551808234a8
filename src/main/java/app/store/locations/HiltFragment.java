/*
 * Base fragment that wraps the fragment's context in a component-aware ContextWrapper and fills a
 * StoreLocationsFragment's fields from the generated component graph. Both onAttach overloads
 * first build the wrapper through initializeComponentContext and then call injectDependencies.
 * getContext and onGetLayoutInflater return the wrapper instead of the raw context. The first
 * wrapper is kept for the fragment's life.
 */
package app.store.locations;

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
import app.ui.base.BaseFragment;
import config.VennConfig;
import config.ButtonLinker;

public abstract class HiltFragment extends BaseFragment {

    /**
     * Set by the FragmentGetContextFix check when the wrapper is built; while true, getContext
     * keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean hasContext;
    public boolean injected = false;
    public ContextWrapper hiltContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only for the activity the existing wrapper was built on; a
        // different activity fails this check with the given message.
        Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final void injectDependencies() {
        // The flag limits injection to one run per instance, although both onAttach overloads call
        // this method.
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // This cast ties the class to StoreLocationsFragment; any other subclass throws
            // ClassCastException here.
            StoreLocationsFragment storeLocationsFragment = (StoreLocationsFragment) this;
            FragmentComponentImpl componentGraph = (FragmentComponentImpl) injector;
            storeLocationsFragment.analyticsRepository = (AnalyticsTracker) componentGraph.appComponent.themeProvider.get();
            storeLocationsFragment.vennConfig = (VennConfig) componentGraph.appComponent.vennConfigProvider.get();
            storeLocationsFragment.buttonLinker = (ButtonLinker) componentGraph.featureComponent.routerProvider.get();
            storeLocationsFragment.router = componentGraph.featureComponent.getRouter();
            storeLocationsFragment.themeProvider = (ApiClient) componentGraph.appComponent.apiClientProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a wrapper around the inflater's context, so
        // their context also reaches the component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is built only on the first call, and later calls keep it, which the activity
        // check in onAttach relies on.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
