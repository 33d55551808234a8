/*
 * Hilt base class for OccasionsFragment. On attach it builds one component context wrapper, then
 * injects tracker, config, linker, image loader and navigator from the app and feature components
 * exactly once. Both onAttach overloads run the same two steps in the same order. Layout inflation
 * and getContext both hand out context wrapped around this fragment's component.
 */
package app.main2;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.ui.theme.ApiClient;
import app.navigation.VennNavigator;
import config.ButtonLinker;
import config.VennConfig;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;

public abstract class HiltFragmentBaseAlt extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is created; when true, getContext still
     * returns the wrapper after the host context becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the host context is gone and the fix flag is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // Only OccasionsFragment may extend this class, or this cast throws
            // ClassCastException.
            OccasionsFragment occasionsFragment = (OccasionsFragment) this;
            // The generated component is cast first to HiltComponentMarker, then to
            // FragmentComponentImpl; a component lacking either type throws here.
            FragmentComponentImpl generatedComponent = (FragmentComponentImpl) ((HiltComponentMarker) generatedComponent());
            AppComponent appComponent = generatedComponent.appComponent;
            FeatureComponent featureComponent = generatedComponent.featureComponent;
            occasionsFragment.analyticsTracker = (AnalyticsTracker) appComponent.themeProvider.get();
            // Both fields end up holding the same tracker instance taken from themeProvider.
            occasionsFragment.analyticsRepository = occasionsFragment.analyticsTracker;
            occasionsFragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
            occasionsFragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            occasionsFragment.imageLoader = (ApiClient) appComponent.themeStoreProvider.get();
            occasionsFragment.navigator = (VennNavigator) featureComponent.getRouter();
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is needed here, because the overridden getContext calls this method
            // again.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach while the wrapper is null; re-attaching to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }
}
