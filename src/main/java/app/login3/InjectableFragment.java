/*
 * Base class for LoginFragment that wraps the fragment's Context in a Hilt component wrapper and
 * fills LoginFragment's injected fields from the app and feature components. Both onAttach
 * overloads build the wrapper first and then inject. The injected23 flag limits injection to once
 * per instance. getContext and onGetLayoutInflater both hand out the wrapped context, so views
 * inflated by the fragment can resolve the component.
 */
package app.login3;

import android.content.ContextWrapper;
import app.analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.theme.ApiClient;

import app.ui.base.BaseFragment;

import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.di.FeatureComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import okhttp3.OkHttpClient;

import app.navigation.OnboardingNavigator;

import config.ButtonLinker;
import config.VennConfig;

public abstract class InjectableFragment extends BaseFragment {
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean hasContext;
    /**
     * Stays null until ensureComponentManager first runs, and is then kept for the life of the
     * instance.
     */
    public ContextWrapper componentManager11;
    public boolean injected23 = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component context wrapper so that views it inflates see
        // the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        // The guard turns a second onAttach into a no-op here, so fields already injected are not
        // replaced.
        if (!this.injected23) {
            this.injected23 = true;
            // The cast requires every concrete subclass to be LoginFragment; any other subclass
            // throws ClassCastException at this point.
            LoginFragment loginFragment = (LoginFragment) this;
            FragmentComponentImpl pair = (FragmentComponentImpl) ((LoginFragmentInjector) generatedComponent());
            AppComponent appComponent = pair.appComponent;
            loginFragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            loginFragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
            FeatureComponent featureComponent = pair.featureComponent;
            loginFragment.router = featureComponent.getRouter();
            loginFragment.okHttpClient = (OkHttpClient) appComponent.getOkHttpClientProvider().get();
            loginFragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            loginFragment.onboardingNavigator = (OnboardingNavigator) appComponent.getActionReceiverProvider().get();
            loginFragment.themeTypefaces = featureComponent.getTypefaces();
            loginFragment.apiClient = (ApiClient) appComponent.themeStoreProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper is built only once; later calls keep the first one.
        if (this.componentManager11 == null) {
            this.componentManager11 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager11;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager11;
        // Throws IllegalStateException when the fragment is attached to a different activity than
        // the one the existing wrapper resolves to; the first attach always passes because the
        // wrapper is still null.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }
}
