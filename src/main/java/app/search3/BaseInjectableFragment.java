package app.search3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentImpl;
import app.ui.base.BaseBottomSheetFragment;

import component.ComponentView;
import componentmanager.ComponentContextWrapper;
import componentmanager.ComponentHolder;
import config.VennConfig;
import modifiers.ClickModifiers;
import wishlist.WishlistButton;

/**
 * Bottom sheet base that wraps its context for Hilt and injects CategoryFragment fields once, on
 * first attach.
 */
public abstract class BaseInjectableFragment extends BaseBottomSheetFragment implements ComponentView {
    public ComponentContextWrapper componentManager;
    public volatile ComponentHolder generatedComponentHolder;
    public final Object componentLock = new Object();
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
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // A second attach must resolve to the same activity, because a retained fragment would
        // keep a component bound to the old one.
        ClickModifiers.checkState(componentContextWrapper == null || ComponentHolder.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With no host context and no wrapping needed, null is returned, as with a detached
        // fragment.
        if (super.getContext() == null && !this.needsContextWrap) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return WishlistButton.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the holder field is volatile, so only one ComponentHolder is
        // built even under concurrent calls.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentHolder(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            // Computed once, when the wrapper is first created; later context changes do not
            // update it.
            this.needsContextWrap = io.channel.com.bumptech.glide.c_2.H(super.getContext());
        }
    }

    /**
     * The flag is set before fields are filled, so repeated onAttach calls inject only once.
     */
    public final void injectDependencies() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Only valid when this is a CategoryFragment, whose generated component is a
            // ComponentImpl; any other subclass fails the cast.
            ComponentImpl componentImpl = (ComponentImpl) ((GeneratedComponent) generatedComponent());
            ((CategoryFragment) this).vennConfig = (VennConfig) componentImpl.appComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views it inflates see the wrapped context and can be injected
        // too.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}
