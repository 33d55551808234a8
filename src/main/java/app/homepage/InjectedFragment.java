/*
 * Gives a HomepageFragment a component-aware context and fills its injected fields. Either
 * onAttach overload first creates the wrapped context once through ensureContext and then runs
 * injectDependencies, which does its work only on the first call. getContext and
 * onGetLayoutInflater both hand out the wrapped context in place of the raw one.
 */
package app.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import config.ButtonLinker;
import app.ui.base.BaseFragment;
import app.di.FeatureComponent;
import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean hasContext;
    /**
     * Guards injectDependencies, so a second attach does not fetch new instances.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment reattached to another activity would keep a wrapper around the first base
        // context, because ensureContext builds the wrapper only once; such a mismatch fails this
        // check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when hasContext is false, there is no context to wrap, so
        // null is returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            // Because of this cast, only a HomepageFragment can use this base; any other subclass
            // throws ClassCastException on attach.
            HomepageFragment fragment = (HomepageFragment) this;
            fragment.analyticsRepository = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
            FeatureComponent feature = component.featureComponent;
            fragment.buttonLinker = (ButtonLinker) feature.routerProvider.get();
            fragment.router = feature.getRouter();
        }
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // Records whether the Hilt getContext fix is disabled. When it is, getContext keeps
            // returning the wrapper after super.getContext() becomes null.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
