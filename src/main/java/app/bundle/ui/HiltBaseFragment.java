/*
 * Base fragment that wires a Hilt component context and injects fields once. Both onAttach
 * overloads create the context wrapper if it is missing and then inject. getContext and
 * onGetLayoutInflater hand out wrappers bound to this fragment. Injection reads providers from the
 * fragment and app components and writes them onto the fragment, which must be a
 * ChooseProductBundleFragment.
 */
package app.bundle.ui;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.analytics.AnalyticsTracker;
import config.VennConfig;
import app.basket2.AddToBasketResultHandler;
import app.theme.mapping.Router;
import app.ui.theme.ApiClient;
import dialogs.CommonDialogs;

public abstract class HiltBaseFragment extends BaseFragment {
    /**
     * Created lazily by ensureComponentManager and then kept; getContext returns it in place of
     * the plain context.
     */
    public ContextWrapper componentManager;
    /**
     * Result of the get-context fix flag check, which getContext reads to decide whether to return
     * the wrapper when the plain context is null.
     */
    public boolean contextReady;
    /**
     * Guards injectDependencies so that repeated attaches inject only once.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentManager;
        // A different activity on a later attach fails the state check, because the existing
        // wrapper is bound to the first one; a first attach has no wrapper yet and passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment is detached and the fix flag is not disabled;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The cast to ChooseProductBundleFragment throws for any other subclass, so only that
            // fragment can use this base.
            GeneratedComponentEntryPoint generatedComponentEntryPoint = (GeneratedComponentEntryPoint) generatedComponent();
            ChooseProductBundleFragment chooseProductBundleFragment = (ChooseProductBundleFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponentEntryPoint;
            AppComponent appComponent = fragmentComponent.appComponent;
            chooseProductBundleFragment.analytics = (AnalyticsTracker) appComponent.themeProvider.get();
            // analyticsRepository receives the same object as analytics rather than a second
            // get().
            chooseProductBundleFragment.analyticsRepository = chooseProductBundleFragment.analytics;
            chooseProductBundleFragment.vennConfig = (VennConfig) appComponent.vennConfigProvider.get();
            chooseProductBundleFragment.router = (Router) fragmentComponent.featureComponent.getRouter();
            chooseProductBundleFragment.themeProvider = (ApiClient) appComponent.apiClientProvider.get();
            // A fresh AddToBasketResultHandler is built for each injection, around the dialogs
            // taken from the feature component.
            chooseProductBundleFragment.addToBasketViewUtil = new AddToBasketResultHandler((CommonDialogs) fragmentComponent.featureComponent.getCommonDialogsProvider().get());
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component wrapper built from the inflater itself.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
