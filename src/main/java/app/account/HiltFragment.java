/*
 * Base fragment that ties itself to a Hilt component. On attach it wraps the base context once
 * through FragmentComponentManager. It then fills a ClassicAccountDetailsFragment's analytics,
 * config, router and API client fields from the app and feature component providers. Both onAttach
 * overloads run ensureComponent before injectDependencies. getContext and onGetLayoutInflater hand
 * out the wrapped context rather than the raw one. The cast during injection only succeeds when
 * the instance is a ClassicAccountDetailsFragment.
 */
package app.account;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.ui.base.BaseFragment;

public abstract class HiltFragment extends BaseFragment {
   /**
    * Null until ensureComponent first runs, then built once and reused for the life of the
    * instance.
    */
   public ContextWrapper componentContext;
   /**
    * True when the get-context fix flag is disabled; in that case getContext keeps returning the
    * wrapper even after the base context becomes null.
    */
   public boolean contextInitialized;
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Rejects a re-attach to an activity other than the one the existing wrapper was built for;
      // a first attach, with no wrapper yet, always passes.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponent();
      this.injectDependencies();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponent();
      this.injectDependencies();
   }

   @Override
   public final Context getContext() {
      Context context = super.getContext();
      if (context == null && !this.contextInitialized) {
         context = null;
      } else {
         this.ensureComponent();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final void injectDependencies() {
      // The flag is set before any provider is read, so later attaches never inject again.
      if (!this.injected) {
         this.injected = true;
         Tagged injector = (Tagged) this.generatedComponent();
         ClassicAccountDetailsFragment fragment = (ClassicAccountDetailsFragment) this;
         FragmentComponentImpl component = (FragmentComponentImpl) injector;
         AppComponent appComponent = component.appComponent;
         fragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
         fragment.vennConfig = (VennConfig) appComponent.vennConfigProvider.get();
         fragment.configProvider = (ButtonLinker) component.featureComponent.routerProvider.get();
         fragment.analytics = (ApiClient) appComponent.apiClientProvider.get();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a context wrapped for this fragment, so views it inflates get
      // that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponent() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
