/*
 * Base for ProductFragment that connects the fragment to Hilt injection. On either attach it
 * builds a component context wrapper if none exists yet, then fills the fragment's fields from the
 * app component and the feature component. getContext and the layout inflater both hand out Hilt
 * context wrappers, so code using them can reach the fragment's component. The injected flag means
 * only the first attach injects.
 */
package app.productpage;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.account.AccountStateHolder;
import app.analytics.AnalyticsTracker;
import app.ui.theme.ApiClient;

import config.VennConfig;
import config.ButtonLinker;
import app.di.FeatureComponent;
import app.basket2.AddToBasketResultHandler;
import dialogs.CommonDialogs;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import preferences.VennSharedPreferences;

import com.dorravex.model.shared.ImagePreferenceContext;

public abstract class BaseFragment extends app.ui.base.BaseFragment {
   /**
    * Created once by ensureComponentContext and reused afterwards. A later attach to a different
    * activity fails the check in onAttach(Activity).
    */
   public ContextWrapper componentContext;
   /**
    * Taken from Hilt's getContext-fix flag. When true, getContext returns the wrapper even after
    * the host context is gone.
    */
   public boolean usesParentContext;
   /**
    * Guards injectDependencies so the fields are filled only once per instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectDependencies();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper current = this.componentContext;
      // Passes on the first attach, when there is no wrapper yet, or on a reattach to the same
      // activity. A different activity throws IllegalStateException with the given message.
      Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectDependencies();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment is detached and usesParentContext is false. Otherwise
      // it makes sure the wrapper exists and returns it.
      if (super.getContext() == null && !this.usesParentContext) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void injectDependencies() {
      if (!this.injected) {
         // The flag is set before any field is filled, so a nested call during injection returns
         // at once.
         this.injected = true;
         // Casting assumes this instance is a ProductFragment and that its component is a
         // FragmentComponentImpl; anything else throws ClassCastException.
         ProductFragmentInjector injector = (ProductFragmentInjector)this.generatedComponent();
         ProductFragment fragment = (ProductFragment)this;
         FragmentComponentImpl component = (FragmentComponentImpl)injector;
         AppComponent appComponent = component.appComponent;
         fragment.analytics = (AnalyticsTracker)appComponent.analyticsTrackerProvider.get();
         // analyticsRepository gets the same tracker instance as analytics rather than a second
         // provider lookup.
         fragment.analyticsRepository = fragment.analytics;
         fragment.vennConfig = (VennConfig)appComponent.vennConfigProvider.get();
         FeatureComponent activityComponent = component.featureComponent;
         fragment.buttonLinker = (ButtonLinker)activityComponent.buttonLinkerProvider.get();
         // Each injection builds a new result handler around the dialogs object from the feature
         // component.
         fragment.addToBasketViewUtil = new AddToBasketResultHandler((CommonDialogs)activityComponent.getCommonDialogsProvider().get());
         fragment.authRepository = (ApiClient)appComponent.apiClientProvider.get();
         fragment.router = activityComponent.router();
         fragment.commonRepository = (AccountStateHolder)appComponent.accountStateHolderProvider.get();
         fragment.sharedPreferences = (VennSharedPreferences)appComponent.vennSharedPreferencesProvider.get();
         fragment.setImagePreference((ImagePreferenceContext)appComponent.getImagePreferenceContextProvider().get());
      }
   }

   public final void ensureComponentContext() {
      // Runs only while componentContext is null, so the wrapper and the fix flag are fixed by the
      // first call and not refreshed later.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the default inflater over a Hilt wrapper so views inflated with it can reach the
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
