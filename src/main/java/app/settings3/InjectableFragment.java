/*
 * Base fragment that wires Hilt injection into the settings screen. Both onAttach overloads first
 * create a context wrapper through ensureComponentManager. Then injectDependencies takes each
 * dependency from the app and feature components and stores it on the SettingsFragment. getContext
 * returns the wrapper, and onGetLayoutInflater also wraps the inflater, so inflated views see the
 * fragment component. The injected flag keeps repeated attaches from injecting twice.
 */
package app.settings3;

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
import app.di.FeatureComponent;
import app.di.FragmentComponentImpl;
import app.analytics.AnalyticsTracker;
import config.VennConfig;
import config.ButtonLinker;
import app.ui.theme.ApiClient;
import preferences.VennSharedPreferences;

/**
 * A Fragment abstract class which needs to be injected using Hilt.
 */
public abstract class InjectableFragment extends BaseFragment {

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectDependencies();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, a second attach must come from the same activity or the state check
    // throws.
    ContextWrapper currentManager = componentManager;
    Preconditions.checkState(currentManager == null || FragmentComponentManager.findActivity(currentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectDependencies();
  }


  public ContextWrapper componentManager;
  public boolean contextReady;
  @Override
  public final Context getContext() {
    // This returns null before attach, unless contextReady was set from the get-context fix flag
    // when the wrapper was made.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureComponentManager();
      return componentManager;
    }
  }


  // Fragments might get attach calls more than once so we need to ensure we only inject dependencies
  // once.
  public boolean injected = false;
  @Override
  public final void injectDependencies() {
    if (!injected) {
      injected = true;
      // The hosting owner is cast to FragmentComponentImpl, so a host that is not one throws
      // ClassCastException here.
      ComponentOwner componentOwner = (ComponentOwner) generatedComponent();
      // Because of this cast, only a SettingsFragment subclass can inject; any other subclass
      // throws ClassCastException on its first attach.
      SettingsFragment castedFragment = ((SettingsFragment) this);
      FragmentComponentImpl castComponentOwner = (FragmentComponentImpl) componentOwner;
      AppComponent appComponent = castComponentOwner.appComponent;
      castedFragment.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
      castedFragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
      FeatureComponent featureComponent = castComponentOwner.featureComponent;
      castedFragment.sharedConfig = (ButtonLinker) featureComponent.routerProvider.get();
      castedFragment.analytics = (ApiClient) appComponent.themeStoreProvider.get();
      castedFragment.vennSharedPreferences = (VennSharedPreferences) appComponent.sharedPreferencesProvider.get();
      castedFragment.router = featureComponent.getRouter();
    }
  }


  public final void ensureComponentManager() {
    if (componentManager == null) {
      // The wrapper is made only once; later attaches keep the first one.
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of itself, so views it inflates get the Hilt-aware
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
