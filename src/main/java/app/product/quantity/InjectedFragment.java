/*
 * Connects a bottom-sheet fragment to a Hilt fragment component. The first attach builds a wrapped
 * context and requests the fragment component. After that, context lookups, the view-model factory
 * and the layout inflater all go through that component's wrappers. The component manager is
 * created lazily under a lock and shared by every method that needs the component. The
 * injectionDone flag limits the component request to the first attach, whichever onAttach overload
 * runs.
 */
package app.product.quantity;

import android.content.ContextWrapper;
import app.di.FragmentComponentImpl;
import app.ui.base.BaseBottomSheetFragment;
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

public abstract class InjectedFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager = null;
    public boolean injectionDone = false;
    public ContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            // The cast throws ClassCastException unless the concrete fragment is a
            // QuantityPickerFragment, so only that subclass can get through attach.
            QuantityPickerFragment quantityPickerFragment = (QuantityPickerFragment)this;
            // Nothing to inject; the call only checks that the component is not null.
            ((FragmentComponentImpl)generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a later attach to a different activity than the one the stored wrapper was built
        // on. On the first attach there is no wrapper yet, so the check passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            QuantityPickerFragment quantityPickerFragment = (QuantityPickerFragment)this;
            ((FragmentComponentImpl)generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null, null is returned unless contextReady was set from the fix
        // flag. In that case the wrapper created at attach is still returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets reads skip the lock once the manager exists. The second check
        // inside the lock stops two threads from building two managers.
        if (componentManager == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, even
        // if the base context has changed.
        if (this.componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
