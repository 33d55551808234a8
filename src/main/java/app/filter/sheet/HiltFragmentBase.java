/*
 * Sets up Hilt injection for a bottom-sheet fragment. Each onAttach builds a fragment-bound
 * context wrapper once and then injects once; getContext and onGetLayoutInflater expose that
 * wrapper. A lazily created component manager, guarded by a lock, supplies the component used for
 * injection. inject assumes the concrete instance is a FilterBottomSheet and sets only its config
 * field.
 */
package app.filter.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetFragment;

import config.VennConfig;
import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call. It is volatile for the double-checked creation
     * there.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Null until ensureComponentManager casts and stores the wrapper; getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * When true, getContext returns the wrapper even once the base context is null.
     */
    public boolean hasContext;

    /**
     * Flipped before injection starts, so later onAttach calls skip injecting.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Passes on a first attach, when there is no wrapper yet, or on a re-attach to the same
        // activity. A different activity throws IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach and, unless the flag is set, after the base context is gone.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null check skips the lock once a manager exists. The locked recheck makes
        // sure only one manager is ever created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Only the first call builds the wrapper and reads the flag, both from the context
            // attached at that moment.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Casts assume a FilterBottomSheet target and a FragmentComponentImpl component. Any
            // other subclass throws ClassCastException.
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            ((FilterBottomSheet)this).vennConfig = ((VennConfig)((FragmentComponentImpl)component).appComponent.vennConfigProvider.get());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper bound to this fragment rather than the plain
        // inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
