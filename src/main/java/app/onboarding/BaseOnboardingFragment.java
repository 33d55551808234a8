/*
 * Hooks a fragment into Hilt by hand. On attach it wraps the host context in a component context,
 * then fills the fields of FirstInstallOnboardingFragment from the app and feature components.
 * Both attach overloads run ensureComponentManager before injectDependencies, because injection
 * and getContext both rely on the wrapper. getContext and the layout inflater hand out that
 * wrapper instead of the plain context, so views can reach the same component.
 */
package app.onboarding;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.account.AccountStateHolder;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseFragment;
import config.VennConfig;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Base class for onboarding fragments. */
public abstract class BaseOnboardingFragment extends BaseFragment {

    /**
     * Created from the first attached context and reused on later attaches; null until then.
     */
    public ContextWrapper componentManager;
    /**
     * Set from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper even
     * after the fragment's own context is gone.
     */
    public boolean hasCompatibleContext;
    /**
     * Guards injection, so a second attach, or both onAttach overloads running, injects only once.
     */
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

        ContextWrapper wrapper = componentManager;
        // Rejects a reattach to a different activity, because the stored wrapper still points at
        // the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no underlying context and the flag is false; otherwise
        // it returns the wrapper, building it here if needed.
        if ((super.getContext() == null) && !hasCompatibleContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            // Set before injecting, so a call made during injection does not inject again.
            injected = true;
            OnboardingFragmentInjector injector = (OnboardingFragmentInjector) generatedComponent();
            // Requires this to be a FirstInstallOnboardingFragment; any other subclass fails the
            // cast with ClassCastException.
            FirstInstallOnboardingFragment fragment = (FirstInstallOnboardingFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            AppComponent appComponent = component.appComponent;
            fragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            fragment.presenter = (VennConfig) appComponent.vennConfigProvider.get();
            // The router comes from the feature component, while the other three fields come from
            // app-level providers.
            fragment.router = component.featureComponent.getRouter();
            fragment.media3Cache = (AccountStateHolder) appComponent.accountStateHolderProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and reads the flag, and both use the context
        // current at that moment.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCompatibleContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater rawInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a ContextWrapper around the raw inflater and this
        // fragment, not the plain context.
        return rawInflater.cloneInContext(FragmentComponentManager.createContextWrapper(rawInflater, this));
    }
}
