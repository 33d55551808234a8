/*
 * Hilt base for BookmarksFragment that prepares a fragment context wrapper and injects
 * dependencies on attach. Each onAttach overload first makes sure the wrapper exists, then runs a
 * one-time injection that fills the analytics, wishlist, config and button-linker fields from the
 * app and feature components. getContext and the layout inflater both hand out Hilt-wrapped
 * contexts.
 */
package app.wishlist;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.ui.base.BaseFragment;
import config.VennConfig;
import config.ButtonLinker;
import app.di.FragmentComponentImpl;
import app.flow.collect.WishlistRepository;

public abstract class HiltBookmarkFragment extends BaseFragment {
    public ContextWrapper componentManager;
    /**
     * Taken from the getContext-fix flag. When true, getContext keeps returning the wrapper after
     * super.getContext() becomes null.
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
        // Re-attaching to the same activity is allowed. A different activity fails the check,
        // because componentManager is built once and would still wrap the first context.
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
        // Both onAttach overloads call this, and the flag limits injection to one run per
        // instance.
        if (!this.injected) {
            this.injected = true;

            Object component = generatedComponent();
            FragmentComponentImpl instance = (FragmentComponentImpl) component;

            // Only valid when the concrete class is BookmarksFragment; another subclass would
            // throw ClassCastException here.
            BookmarksFragment target = (BookmarksFragment) this;

            target.analyticsRepository = (AnalyticsTracker) instance.appComponent.analyticsTrackerProvider.get();
            target.wishlistRepository = (WishlistRepository) instance.appComponent.wishlistRepositoryProvider.get();
            target.vennConfig = (VennConfig) instance.appComponent.vennConfigProvider.get();
            target.configProvider = (ButtonLinker) instance.featureComponent.routerProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context parentContext = super.getContext();
            // Built once and reused by later calls, which is why getContext can call
            // ensureComponentManager on every access.
            this.componentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(defaultInflater, this);
        return defaultInflater.cloneInContext(wrapper);
    }
}
