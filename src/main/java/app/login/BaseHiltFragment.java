/*
 * Wraps the fragment's context in a Hilt component ContextWrapper and injects a
 * StartScreenFragment's analytics tracker, router and onboarding navigator. Both onAttach
 * overloads first create the wrapper if needed, then inject. getContext and onGetLayoutInflater
 * hand out wrapped contexts so lookups made through them reach the component. Once created, the
 * wrapper is never cleared here and is reused on every later attach.
 */
package app.login;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.navigation.OnboardingNavigator;
import app.ui.base.BaseFragment;




public abstract class BaseHiltFragment extends BaseFragment {
   public ContextWrapper componentManager8;
   public boolean contextReady;
   public boolean injected18 = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectDependencies();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager8;
      // Re-attaching to a different activity than the one the wrapper was built from fails this
      // check with IllegalStateException. The first attach, with no wrapper yet, always passes.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectDependencies();
   }

   @Override
   public final Context getContext() {
      // With a host context the wrapper is returned. Without one, null is returned unless
      // contextReady is true, in which case the wrapper built earlier is returned.
      if (super.getContext() != null) {
         this.ensureComponentManager();
         return this.componentManager8;
      } else {
         if (!contextReady) {
            return null;
         } else {
            this.ensureComponentManager();
            return this.componentManager8;
         }
      }
   }

   // Injects the start screen's fields once from the generated component.
   @Override
   public final void injectDependencies() {
      // Both onAttach overloads call this, so the flag limits injection to one pass. The casts
      // require this fragment to be a StartScreenFragment and its component to be a
      // FragmentComponentImpl.
      if (!this.injected18) {
         this.injected18 = true;
         StartScreenFragmentInjector injector = (StartScreenFragmentInjector) generatedComponent();
         StartScreenFragment fragment = (StartScreenFragment) this;
         FragmentComponentImpl componentProvider = (FragmentComponentImpl) injector;
         AppComponent appComponent = componentProvider.appComponent;
         fragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
         fragment.router = componentProvider.featureComponent.createRouter();
         fragment.onBoardingNavigation = (OnboardingNavigator) appComponent.getActionReceiverProvider().get();
      }
   }

   public final void ensureComponentManager() {
      if (this.componentManager8 == null) {
         this.componentManager8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // contextReady records whether the getContext fix is disabled for this context, and it is
         // set only when the wrapper is created.
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a component wrapper lets views inflated through it see the Hilt
      // component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
