/*
 * Hilt base fragment for BlogFragment. On attach it wraps the host context in a component context,
 * then injects BlogFragment's fields from the app and feature graphs held by the fragment
 * component. getContext and the layout inflater hand out that wrapped context, so views and
 * lookups reach the same component.
 */
package blog;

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
import app.di.FragmentComponentImpl;
import app.ui.base.BaseFragment;
import config.ButtonLinker;
import config.VennConfig;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean alwaysReturnContext;
   /**
    * Guards injectDependencies so that attaching again does not inject twice.
    */
   public boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Order matters here: the component context is created first, and only then are fields
      // injected.
      this.initializeComponentContext();
      this.injectDependencies();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper current = this.componentContext;
      // A retained fragment re-attached to a different activity would keep the wrapper built for
      // the old one, so that case fails this check.
      Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectDependencies();
   }

   @Override
   public final Context getContext() {
      // When the fragment is detached, super returns null; null is returned here too unless the
      // library's context fix is disabled, in which case the wrapper is still handed out.
      if (super.getContext() == null && !this.alwaysReturnContext) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final void injectDependencies() {
      // Runs once per instance, and the flag is set before any field is assigned.
      if (!this.injected) {
         this.injected = true;
         // field injection from the fragment's generated component
         BlogFragmentInjector injector = (BlogFragmentInjector)this.generatedComponent();
         // Only valid when this instance is a BlogFragment; for any other subclass the cast throws
         // ClassCastException.
         BlogFragment fragment = (BlogFragment)this;
         FragmentComponentImpl fragmentGraph = (FragmentComponentImpl)injector;
         AppComponent appGraph = fragmentGraph.appComponent;
         fragment.analyticsRepository = (AnalyticsTracker)appGraph.analyticsTrackerProvider.get();
         fragment.vennConfig = (VennConfig)appGraph.vennConfigProvider.get();
         FeatureComponent activityGraph = fragmentGraph.featureComponent;
         fragment.configStore = (ButtonLinker)activityGraph.routerProvider.get();
         fragment.router = activityGraph.createRouter();
      }

   }

   public final void initializeComponentContext() {
      // Created once; later calls keep the first wrapper even if the base context has changed.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.alwaysReturnContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater get a context wrapped for this fragment, so they can
      // reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
