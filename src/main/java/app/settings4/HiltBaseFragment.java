/*
 * Attaches a component-backed context to a fragment and injects SettingsFragment's fields. Both
 * onAttach overloads call super first, then ensureComponentManager to build the wrapper, then
 * injectDependencies. The injected flag makes injection run at most once per instance, however
 * many attaches happen. getContext hands out the wrapper instead of the host context, and
 * onGetLayoutInflater clones the inflater onto a wrapper as well.
 */
package app.settings4;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.di.LocaleResolver;
import app.core.ClickModifiers;
import app.ui.base.BaseFragment;


import config.ButtonLinker;
import config.VennConfig;

import preferences.VennSharedPreferences;

/**
 * Fragment base that wraps its context in a ContextWrapper and fills SettingsFragment's
 * fields once, on the first attach.
 */
public abstract class HiltBaseFragment extends BaseFragment {

    /**
     * Created lazily by ensureComponentManager and never replaced afterwards; onAttach(Activity)
     * checks the activity behind it.
     */
    public ContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean contextWrapped;

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // Re-attaching to a different activity fails this check. The first attach always passes
        // because no wrapper exists yet.
        ClickModifiers.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host has no context and the flag is false.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast assumes the concrete subclass is SettingsFragment; any other subclass
            // throws ClassCastException here.
            SettingsFragment settingsFragment = (SettingsFragment) this;
            FragmentComponentImpl componentGraph = (FragmentComponentImpl) injector;

            // Application-wide bindings come from appComponent, and the router, navigator and
            // typefaces come from featureComponent.
            AppComponent appComponent = componentGraph.appComponent;
            settingsFragment.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
            settingsFragment.vennConfig = (VennConfig) appComponent.vennConfigProvider.get();
            settingsFragment.localeProvider = (LocaleResolver) appComponent.getLocaleHostProvider().get();
            settingsFragment.preferences = (VennSharedPreferences) appComponent.vennSharedPreferencesProvider.get();
            FeatureComponent featureComponent = componentGraph.featureComponent;
            settingsFragment.navigator = featureComponent.createRouter();
            settingsFragment.configProvider = (ButtonLinker) featureComponent.routerProvider.get();
            settingsFragment.currencyUtils = appComponent.createSessionStore();
            settingsFragment.typefaces = featureComponent.getTypefaces();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // Wraps super.getContext(), so it has to run after super.onAttach has supplied a
            // context, as both overloads ensure.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component wrapper, so views inflated from it see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
