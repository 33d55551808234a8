/*
 * Sets up Hilt injection for the gallery fragment. Both onAttach overloads create the component
 * context wrapper if needed and then inject, and the injected flag limits injection to the first
 * attach. getContext and onGetLayoutInflater hand out contexts wrapped around the fragment's
 * component, so inflated views can reach its bindings. The three fields hold this state between
 * calls.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import android.content.ContextWrapper;
import config.VennConfig;
import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.analytics.AnalyticsTracker;

public abstract class HiltBaseFragment extends BaseFragment {
    /**
     * Created lazily from the parent context the first time it is needed, then reused. getContext
     * returns this wrapper instead of the raw parent context.
     */
    public ContextWrapper componentManager;
    /**
     * Captured together with the wrapper. When true, getContext still returns the wrapper while
     * the parent context is null.
     */
    public boolean useParentContext;
    public boolean injected = false;

    public HiltBaseFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentManager;
        // The check passes on the first attach, when no wrapper exists yet, or when reattaching to
        // the same activity. A different activity fails the check, because the existing wrapper
        // still refers to the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With no parent context and the flag unset, this returns null rather than building a
        // wrapper for a detached fragment.
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void injectDependencies() {
        // Repeated attaches reach this method, but only the first one assigns the fields.
        if (!injected) {
            injected = true;
            Object messageState = generatedComponent();
            // The fragment's fields are filled from the component's providers. Because of this
            // cast, only a GalleryFragment instance can pass through here.
            GalleryFragment hiltInjector = (GalleryFragment) this;
            FragmentComponentImpl chatButtonAction = (FragmentComponentImpl) messageState;
            hiltInjector.analyticsRepository = (AnalyticsTracker) chatButtonAction.appComponent.themeProvider.get();
            hiltInjector.vennConfig = (VennConfig) chatButtonAction.appComponent.delegateProvider.get();
            hiltInjector.eventHandler = chatButtonAction.featureComponent.createRouter();
        }
    }

    public final void ensureComponentManager() {
        // Runs once per instance. Later calls keep the first wrapper and the first flag value.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-wrapped context, so views inflated through it see
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
