/*
 * Hilt base for InstagramFeedFragment that sets up a fragment-scoped context wrapper and field
 * injection when the fragment attaches. Both onAttach overloads call ensureComponentManager and
 * then injectDependencies. The wrapper is created once and reused by getContext, while injection
 * pulls each dependency from the app or feature component and writes it into the subclass fields.
 */
package app.fragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.account.AccountStateHolder;
import app.di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseFragment;
import config.VennConfig;
import config.ButtonLinker;

public abstract class HiltBaseFragment extends BaseFragment {
    public ContextWrapper componentManager;
    /**
     * Copied from the Hilt getContext-fix flag. When true, getContext returns the wrapper even
     * after the base context has gone null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrapper = this.componentManager;
        boolean desiredCondition;
        // Passes on the first attach, when there is no wrapper yet, or when the fragment is
        // re-attached to the same activity. Attaching to another activity throws, since the
        // wrapper would still point at the old one.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            desiredCondition = true;
        } else {
            desiredCondition = false;
        }

        Preconditions.checkState(desiredCondition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final Context getContext() {
        boolean presence = false;
        Context baseContext = super.getContext();

        if (baseContext != null || this.contextReady) {
            presence = true;
        }

        if (presence) {
            this.ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final void injectDependencies() {
        // Both onAttach overloads reach this, so the flag makes the providers be queried only once
        // per fragment instance.
        if (!this.injected) {
            this.injected = true;

            Object component = generatedComponent();
            FragmentComponentImpl instance = (FragmentComponentImpl) component;

            // Assumes the concrete fragment is an InstagramFeedFragment; any other subclass would
            // fail this cast.
            InstagramFeedFragment target = (InstagramFeedFragment) this;

            target.analyticsRepository = (AnalyticsTracker) instance.appComponent.analyticsTrackerProvider.get();
            target.vennConfig = (VennConfig) instance.appComponent.vennConfigProvider.get();
            target.router = instance.featureComponent.createRouter();
            target.buttonLinker = (ButtonLinker) instance.featureComponent.routerProvider.get();

            Object dependency = instance.appComponent.accountStateHolderProvider.get();
            target.dataStore = (AccountStateHolder) dependency;
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context parentContext = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper gives views inflated through it a context tied
        // to this fragment.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(defaultInflater, this);
        return defaultInflater.cloneInContext(wrapper);
    }
}
