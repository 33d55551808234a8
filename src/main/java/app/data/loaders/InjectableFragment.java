/*
 * Base fragment that wraps its context in a Hilt component context and fills PageFragment's
 * dependency fields once. Both onAttach overloads first build the wrapper through ensureContext
 * and then call injectDependencies. getContext and onGetLayoutInflater hand out the wrapper, so
 * callers see the component context rather than the raw one.
 */
package app.data.loaders;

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
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;
import config.ButtonLinker;
import app.basket2.AddToBasketResultHandler;
import dialogs.CommonDialogs;

public abstract class InjectableFragment extends BaseFragment {
    /**
     * Set before the fields are filled, so the two onAttach paths inject only once.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextReady;

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from isFragmentGetContextFixDisabled; it decides whether getContext keeps
            // returning the wrapper once the fragment's own context is null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and contextReady is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final void injectDependencies() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast requires this to be a PageFragment; any other subclass fails here with a
        // ClassCastException.
        PageFragment pageFragment = (PageFragment) this;
        FragmentComponentImpl component = (FragmentComponentImpl) ((EmptyMarker) generatedComponent());
        pageFragment.analyticsRepository = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
        FeatureComponent featureComponent = component.featureComponent;
        pageFragment.appConfig = (ButtonLinker) featureComponent.routerProvider.get();
        pageFragment.router = featureComponent.getRouter();
        pageFragment.addToBasketViewUtil = new AddToBasketResultHandler((CommonDialogs) featureComponent.getCommonDialogsProvider().get());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Fails if a wrapper already exists for a different activity, as when the fragment is
        // reattached to a new activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDependencies();
    }
}
