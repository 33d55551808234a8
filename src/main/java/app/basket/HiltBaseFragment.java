package app.basket;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.ActivityComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;

import injection.ComponentContextWrapper;
import injection.ComponentHolder;

import checks.ClickModifiers;

import config.ButtonLinker;

/**
 * Wraps the fragment context in a component-aware wrapper and injects fields once on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment {
    public boolean injected = false;
    public ComponentContextWrapper hiltContext;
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
        // A retained fragment reattached to a different activity fails this check instead of
        // keeping the old wrapper.
        ClickModifiers.checkState(this.hiltContext == null || ComponentHolder.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned rather than creating a
        // wrapper around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    // Fills the fragment's fields from the generated component, only once.
    @Override
    public final void injectDependencies() {
        // The flag prevents a second injection when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            // Assumes this is a BrandsFragment whose component implements both injector and
            // feature component; other subclasses fail these casts.
            BrandsFragmentInjector injector = (BrandsFragmentInjector) generatedComponent();
            BrandsFragment brandsFragment = (BrandsFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) injector;
            brandsFragment.analyticsRepository = (AnalyticsTracker) featureComponent.singletonComponent.analyticsTrackerProvider.get();
            ActivityComponent activityComponent = featureComponent.activityComponent;
            brandsFragment.brandsTabListener = activityComponent.brandsTabListener();
            brandsFragment.buttonLinker = (ButtonLinker) activityComponent.buttonLinkerProvider.get();
        }
    }

    public final void ensureContext() {
        // The wrapper is created once; later calls keep the first one even after reattach.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new ComponentContextWrapper(context, this);
            this.contextReady = io.channel.com.bumptech.glide.c_2.H(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context tied to this fragment's component, so their own injection
        // resolves from it.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
