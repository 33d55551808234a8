/*
 * Base fragment that wires Hilt injection into BlogCategoryFragment. On attach, it wraps the
 * fragment's context in a component-manager context and then fills the fragment's fields from the
 * app-level and feature-level providers. getContext and the layout inflater both hand out
 * Hilt-wrapped contexts, so code using them resolves through the fragment component. Both onAttach
 * overloads call ensureComponentManager before injectDependencies.
 */
package app.blog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;
import app.di.FeatureComponent;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.core.ClickModifiers;
import app.ui.base.BaseFragment;


public abstract class HiltBaseFragment extends BaseFragment {

    /**
     * Hilt context wrapper around the base context; ensureComponentManager creates it only while
     * it is null.
     */
    public ContextWrapper componentManager14;

    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext reads it to
     * decide whether it may return the wrapper while the base context is null.
     */
    public boolean contextInitialized;

    /**
     * Guards injectDependencies, so a repeated attach does not replace fields that were already
     * injected.
     */
    public boolean injected26 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentManager14;
        // A null wrapper means this is the first attach. Otherwise the activity found behind the
        // existing wrapper is compared with the one attaching now, and the result goes to
        // ClickModifiers.checkState with the message below.
        boolean sameActivity = (currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity);
        ClickModifiers.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // While the base context is null and the flag is false, returns null; if the flag is true,
        // the existing wrapper is returned instead.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return componentManager14;
    }

    // Field injection runs only once per instance
    @Override
    public final void injectDependencies() {
        if (!injected26) {
            injected26 = true;
            // Requires this instance to be a BlogCategoryFragment and its component a
            // FragmentComponentImpl. App-scoped objects come from appComponent; the button linker
            // and router come from featureComponent.
            BlogCategoryFragmentInjector injector = (BlogCategoryFragmentInjector) generatedComponent();
            BlogCategoryFragment fragment = (BlogCategoryFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            fragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            fragment.vennConfig = (VennConfig) appComponent.vennConfigProvider.get();
            FeatureComponent activityComponent = fragmentComponent.featureComponent;
            fragment.buttonLinker = (ButtonLinker) activityComponent.buttonLinkerProvider.get();
            fragment.resourceProvider = (ApiClient) appComponent.apiClientProvider.get();
            fragment.router = activityComponent.createRouter();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager14 == null) {
            componentManager14 =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so views it inflates get the fragment
        // component's context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
