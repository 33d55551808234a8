package app.basket3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.FeatureComponent;
import app.ui.base.BaseBottomSheetFragment;

import injection.ComponentContextWrapper;
import injection.ComponentHolder;
import api.ApiClient;
import holders.ComponentView;
import config.ButtonLinker;
import config.VennConfig;
import checks.ClickModifiers;
import widgets.WishlistButton;
import io.channel.com.bumptech.glide.OrderCard;

/**
 * Base for a bottom-sheet fragment that wraps its context in a component context and injects
 * dependencies once on attach.
 */
public abstract class HiltInjectedFragment extends BaseBottomSheetFragment implements ComponentView {
    public ComponentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * holder.
     */
    public volatile ComponentHolder generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectedMembers = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // A retained fragment reattached to a different activity would keep the old component, so
        // this is rejected.
        ClickModifiers.checkState(wrapper == null || ComponentHolder.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectMembers();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper built, reports no context like a plain fragment would.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjected();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return WishlistButton.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: only one holder is ever created even with concurrent callers.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null)
                    generatedComponentManager = new ComponentHolder(this);
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureInjected() {
        // The wrapper is built only once, from the first context seen.
        if (componentManager == null) {
            Context ctx = super.getContext();
            componentManager = new ComponentContextWrapper(ctx, this);
            injected = OrderCard.isValidContext(super.getContext());
        }
    }

    public final void injectMembers() {
        // The flag makes injection happen once despite both onAttach overloads calling it.
        if (!injectedMembers) {
            injectedMembers = true;
            ButtonColors component = (ButtonColors) generatedComponent();
            // This cast requires every subclass to be BasketSheetFragment, otherwise attach fails.
            final BasketSheetFragment frag = (BasketSheetFragment) this;
            AppComponentImpl defaultComponent = (AppComponentImpl) component;
            FeatureComponent featureComponent = defaultComponent.featureComponent;
            frag.router = featureComponent.getRouter();
            AppComponent appComp = defaultComponent.appComponent;
            frag.vennConfig = (VennConfig) appComp.delegateProvider.get();
            frag.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            frag.apiClient = (ApiClient) appComp.themeStoreProvider.get();
            frag.sessionStore = appComp.createSessionStore();
            frag.featureFlags = defaultComponent.createFeatureFlags();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context so they can resolve injected dependencies
        // too.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
