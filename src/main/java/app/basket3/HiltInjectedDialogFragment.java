package app.basket3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;

import injection.ComponentContextWrapper;
import injection.ComponentHolder;
import api.ApiClient;
import config.ButtonLinker;
import config.VennConfig;
import checks.ClickModifiers;
import io.channel.com.bumptech.glide.OrderCard;

/**
 * Same one-time injection scheme for a plain fragment; subclasses must be BasketPageFragment.
 */
public abstract class HiltInjectedDialogFragment extends BaseFragment {
    public ComponentContextWrapper componentManager;
    public boolean injected;
    public boolean injectedMembers = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // Rejects reattachment to a different activity, which would leave stale injected
        // dependencies.
        ClickModifiers.checkState(wrapper == null || ComponentHolder.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null until attached so callers see the usual pre-attach state.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjected();
        return componentManager;
    }

    @Override
    public final void injectDependencies() {
        // Guarded so the two attach callbacks inject only once.
        if (!injectedMembers) {
            injectedMembers = true;
            BasketInfoBarLayout component = (BasketInfoBarLayout) generatedComponent();
            BasketPageFragment frag = (BasketPageFragment) this;
            AppComponentImpl defaultComponent = (AppComponentImpl) component;
            AppComponent appComp = defaultComponent.appComponent;
            frag.analyticsRepository = (AnalyticsTracker) appComp.themeProvider.get();
            FeatureComponent featureComponent = defaultComponent.featureComponent;
            frag.router = featureComponent.getRouter();
            frag.vennConfig = (VennConfig) appComp.delegateProvider.get();
            frag.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            frag.sessionStore = appComp.createSessionStore();
            frag.featureFlags = defaultComponent.createFeatureFlags();
            frag.apiClient = (ApiClient) appComp.themeStoreProvider.get();
        }
    }

    public final void ensureInjected() {
        // Keeps the first wrapper; later contexts are not rewrapped.
        if (componentManager == null) {
            Context ctx = super.getContext();
            componentManager = new ComponentContextWrapper(ctx, this);
            injected = OrderCard.isValidContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views created from it see the component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
