/*
 * Connects a bottom-sheet fragment to a Hilt fragment component and injects its VennConfig on the
 * first attach. Either onAttach overload first builds the wrapped context through ensureContext
 * and then calls inject. inject fetches the component once and copies the config from the app
 * component's provider into the fragment. The component manager is created lazily under a lock,
 * and getContext, the default view-model factory and the layout inflater all go through the
 * component's wrappers.
 */
package bralevex;

import android.content.ContextWrapper;
import app.di.FragmentComponentImpl;
import app.ui.base.BaseBottomSheetFragment;
import config.VennConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager = null;
    public boolean injectionDone = false;
    public ContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when a stored wrapper belongs to a different activity, so a fragment reattached
        // elsewhere is rejected. On the first attach no wrapper exists, so the check passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(
                        componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless contextReady holds. In that case the
        // wrapper built at the first attach is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets calls after creation skip the lock. The recheck inside the lock
        // stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        // The wrapper and the flag are set together on first use and never replaced afterward.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's config from the component, only once.
    public final void inject() {
        if (!injectionDone) {
            // The flag is set before the component is fetched. If fetching throws, a later attach
            // will not try the injection again.
            injectionDone = true;
            FragmentComponentImpl injector = (FragmentComponentImpl) this.generatedComponent();
            // This cast fails unless the concrete fragment is a BraleVexFragment.
            BraleVexFragment fragment = (BraleVexFragment) this;
            fragment.vennConfig = (VennConfig) injector.appComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
