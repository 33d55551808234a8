/*
 * Hilt base for ForgotPasswordFragment that ties the fragment to a component context and fills the
 * subclass's dependency fields a single time. Either onAttach overload first builds the wrapper
 * through ensureComponentManager and then calls injectDependencies. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so callers and inflated views see the component
 * context rather than the raw host. componentContext is built lazily and reused, and the injected
 * flag stops a second injection pass.
 */
package app.account2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import app.analytics.AnalyticsTracker;

import app.di.FeatureComponent;

import app.di.FragmentComponentImpl;




import config.ButtonLinker;

import config.VennConfig;


import app.navigation.VennNavigator;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;

/**
 * Base for {@link ForgotPasswordFragment} that wraps its context and injects its dependencies.
 */
public abstract class InjectableFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean contextAvailable;
    public boolean injected = false;

    public final void ensureComponentManager() {
        // Built only on first need; later calls keep the wrapper, so it stays bound to the first
        // host context the fragment saw.
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // The flag is set only here, so a true value means a wrapper already exists.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once detached, the base context is null: with the flag false null is returned, with it
        // true the earlier wrapper is still handed out.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper built from the inflater itself, so views inflated
        // for this fragment resolve the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        // Both onAttach overloads call this and both may fire for one attach, so the guard keeps
        // injection to one pass.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast holds only when the concrete fragment is a ForgotPasswordFragment; any other
        // subclass fails here with ClassCastException.
        ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this;
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
        forgotPasswordFragment.analyticsRepository = (AnalyticsTracker) fragmentComponent.appComponent.analyticsTrackerProvider.get();
        forgotPasswordFragment.vennConfig = (VennConfig) fragmentComponent.appComponent.vennConfigProvider.get();
        FeatureComponent featureComponent = fragmentComponent.featureComponent;
        forgotPasswordFragment.router = (VennNavigator) featureComponent.createRouter();
        forgotPasswordFragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
        forgotPasswordFragment.setApiClient(fragmentComponent.appComponent.apiClientProvider.get());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // On a repeat attach, the activity behind the existing wrapper must be the new activity,
        // or checkState throws IllegalStateException with the message below.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }
}
