/*
 * Hilt base for an AccountDetailsFragment. The first attach wraps the base context in a component
 * context. Dependencies are then injected once from the app component's providers: the analytics
 * tracker, the config and the shared preferences. Both onAttach overloads create the wrapper
 * before injecting, and the Activity overload first insists that any existing wrapper came from
 * the same activity. getContext and onGetLayoutInflater expose the wrapper instead of the raw
 * context.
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
import config.VennConfig;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import preferences.VennSharedPreferences;
import app.ui.base.BaseFragment;

public abstract class HiltFragmentRetained extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean contextInitialized;
   /**
    * Guards injectDependencies so the fields are filled only once.
    */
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
      // With a null base context, null is returned unless the fix flag was found disabled when the
      // wrapper was made; in that case the stored wrapper is returned.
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
      // Runs at most once per instance; the cast requires this object to be an
      // AccountDetailsFragment.
      if (!this.injected) {
         this.injected = true;
         ConfigLoaded injector = (ConfigLoaded) this.generatedComponent();
         AccountDetailsFragment fragment = (AccountDetailsFragment) this;
         FragmentComponentImpl component = (FragmentComponentImpl) injector;
         AppComponent appComponent = component.appComponent;
         fragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
         fragment.vennConfig = (VennConfig) appComponent.vennConfigProvider.get();
         component.featureComponent.getRouter();
         fragment.vennSharedPreferences = (VennSharedPreferences) appComponent.vennSharedPreferencesProvider.get();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater with a context wrapped for this fragment, so views it inflates get
      // that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponent() {
      // Only the first call builds the wrapper and reads the fix flag; later calls change nothing.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
