package bralevex;

import app.core.ClickModifiers;
import app.injection.ComponentContextWrapper;
import app.injection.ComponentHolder;
import app.injection.holder.ComponentView;
import app.ui.base.BaseBottomSheetFragment;
import app.viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Bottom sheet base that wraps its context in a ComponentContextWrapper and injects config from
 * the component on first attach.
 */
public abstract class InjectedFragmentBase extends BaseBottomSheetFragment implements ComponentView {
    public final Object componentManagerLock = new Object();
    public volatile ComponentHolder componentManager = null;
    public boolean injectionDone = false;
    public ComponentContextWrapper componentContext;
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
        ComponentContextWrapper componentContext = this.componentContext;
        // Once a wrapper exists, attaching to a different activity fails here, because the cached
        // wrapper still points at the first activity.
        ClickModifiers.checkState(
                componentContext == null
                        || ComponentHolder.findActivity(
                        componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context and no ready flag, so this returns null instead
        // of building a wrapper around null.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.bindWishlistButton(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        // The volatile field lets the unlocked read skip the lock once the holder is set. The
        // second check stops a racing thread from creating a second holder.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentHolder(this);
                }
            }
        }
        return componentManager.component();
    }

    public final void ensureContext() {
        // The wrapper is built only once and then kept, and contextReady is recorded at that same
        // moment.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = io.channel.com.bumptech.glide.c_2.H(super.getContext());
        }
    }

    // Injects the fragment's config from the component, only once.
    public final void inject() {
        if (!injectionDone) {
            // The flag is set before the component lookup, so if the lookup throws, later attaches
            // do not retry.
            injectionDone = true;
            BraleVexFragmentInjector injector = (BraleVexFragmentInjector) this.component();
            // This cast fails unless the concrete fragment is a BraleVexFragment.
            BraleVexFragment fragment = (BraleVexFragment) this;
            fragment.config = (app.config.AppConfig) ((app.di.ChatButtonAction) injector).singletonComponent.configProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater's own context, not componentContext.
        return result.cloneInContext(new ComponentContextWrapper(result, this));
    }
}
