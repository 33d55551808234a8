package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import Cl.ComponentContextWrapper;
import Cl.ComponentHolder;
import config.VennConfig;
import Mq.ClickModifiers;
import app.di.ChatButtonAction;
import app.analytics.AnalyticsTracker;

/**
 * Base fragment that wraps the host context in a ComponentContextWrapper and fills the
 * GalleryFragment fields from the generated component the first time it attaches.
 */
public abstract class HiltBaseFragment extends BaseFragment {
    public ComponentContextWrapper componentManager;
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
        ComponentContextWrapper componentContextWrapper = componentManager;
        // A second attach must be to the same activity the existing wrapper was built on.
        // Retaining this fragment across an activity change fails here.
        ClickModifiers.checkState(componentContextWrapper == null || ComponentHolder.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With no host context and useParentContext false, this returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void injectDependencies() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            MessageState messageState = (MessageState) generatedComponent();
            // The cast assumes the concrete fragment is GalleryFragment. Any other subclass throws
            // ClassCastException here.
            GalleryFragment hiltInjector = (GalleryFragment) this;
            ChatButtonAction chatButtonAction = (ChatButtonAction) messageState;
            hiltInjector.analyticsRepository = (AnalyticsTracker) chatButtonAction.appComponent.analyticsTrackerProvider.get();
            hiltInjector.vennConfig = (VennConfig) chatButtonAction.appComponent.vennConfigProvider.get();
            hiltInjector.eventHandler = chatButtonAction.coreModule.eventHandler();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            useParentContext = io.channel.com.bumptech.glide.c_2.H(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapper as their context, not the plain
        // inflater's context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}
