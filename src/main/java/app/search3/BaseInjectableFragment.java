/*
 * Hilt setup for a bottom sheet. It owns a lazily built component manager, wraps its context once
 * on attach, and fills the config field of SortFilterDialogFragment once. generatedComponent is
 * what injection reads from. getContext, onGetLayoutInflater and the view-model factory all go
 * through Hilt-aware wrappers.
 */
package app.search3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentImpl;
import app.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import config.VennConfig;

/**
 * Bottom sheet base that wraps its context for Hilt and injects SortFilterDialogFragment fields once, on
 * first attach.
 */
public abstract class BaseInjectableFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so that the double-checked lazy creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Lock used only for that lazy creation.
     */
    public final Object componentLock = new Object();
    /**
     * Copied from the Hilt fix flag when the wrapper is built; false until then.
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
        // Passes on first attach or on re-attach to the wrapper's own activity; attaching to a
        // different activity fails the check.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false.
        if (super.getContext() == null && !this.needsContextWrap) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt wrap the default factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.needsContextWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!this.injectionDone) {
            // Set before the lookup so that a repeated attach never injects twice.
            this.injectionDone = true;
            // The sort and filter sheet is the one subclass; its generated component is the
            // fragment component.
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) generatedComponent();
            ((SortFilterDialogFragment) this).vennConfig = (VennConfig) componentImpl.appComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper around it, so inflated views reach this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
