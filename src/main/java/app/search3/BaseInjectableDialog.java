/*
 * Both onAttach overloads create the Hilt context wrapper before injecting, and injection runs at
 * most once per instance. getContext and onGetLayoutInflater hand out that wrapper, so callers and
 * inflated views see the component context.
 */
package app.search3;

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
import app.ui.base.BaseFragment;

import config.VennConfig;
import app.core.ClickModifiers;

/**
 * Fragment base that wraps its context for Hilt and injects FilterFragment fields on first attach.
 */
public abstract class BaseInjectableDialog extends BaseFragment {
    /**
     * Assigned only while null, so the first host's wrapper is kept across later attaches.
     */
    public ContextWrapper componentManager;
    /**
     * Set from the Hilt getContext fix flag when the wrapper is built; it decides whether
     * getContext may return null.
     */
    public boolean needsContextWrap;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // The condition is true on first attach or when the wrapper already belongs to this
        // activity; the message describes the false case.
        ClickModifiers.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null instead of a wrapper.
        if (super.getContext() == null && !this.needsContextWrap) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injectionDone) {
            // Set before the lookups, so a nested or repeated attach does not inject again.
            this.injectionDone = true;
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) ((HiltInjectable) generatedComponent());
            // The unchecked downcast restricts this base to FilterFragment; other subclasses throw
            // ClassCastException.
            FilterFragment searchDialog = (FilterFragment) this;
            AppComponent appComponent = componentImpl.appComponent;
            // The tracker comes from themeProvider and the config from delegateProvider on the app
            // component.
            searchDialog.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
            searchDialog.vennConfig = (VennConfig) appComponent.delegateProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.needsContextWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a wrapper built around the inflater, so views inflated here resolve
        // through this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
