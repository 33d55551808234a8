/*
 * Base fragment that gives the brands fragment a Hilt context wrapper and injects its dependencies
 * when it is attached. Both onAttach overloads create the wrapper once through ensureContext and
 * then run injectDependencies, which the injected flag limits to a single pass. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw host context.
 * injectDependencies casts this to BrandsFragment, so only that subclass can use it.
 */
package app.basket;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import android.content.ContextWrapper;
import app.di.FeatureComponent;
import app.di.FragmentComponentImpl;
import app.ui.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import config.ButtonLinker;

public abstract class HiltBaseFragment extends BaseFragment {
    public boolean injected = false;
    public ContextWrapper hiltContext;
    public boolean contextReady;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so that case fails at once.
        Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null while the host context is null, unless contextReady was set, which happens
        // only when the fix is reported disabled; in that case the cached wrapper is returned even
        // after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    // Fills the fragment's fields from the generated component, only once.
    @Override
    public final void injectDependencies() {
        // The flag is set before the lookups, so a second onAttach, from either overload, does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            BrandsFragmentInjector injector = (BrandsFragmentInjector) generatedComponent();
            BrandsFragment brandsFragment = (BrandsFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            brandsFragment.analyticsRepository = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
            FeatureComponent activityComponent = component.featureComponent;
            brandsFragment.brandsTabListener = activityComponent.getRouter();
            brandsFragment.buttonLinker = (ButtonLinker) activityComponent.buttonLinkerProvider.get();
        }
    }

    public final void ensureContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            // Queried only once, with the context available when the wrapper is first created.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the original inflater unchanged, while views it inflates receive the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
