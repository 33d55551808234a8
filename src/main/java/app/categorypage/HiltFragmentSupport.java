/*
 * Wires Hilt injection into a bottom-sheet fragment. On either onAttach overload it first builds a
 * context wrapper bound to this fragment, then injects once. getContext and onGetLayoutInflater
 * hand out that wrapper, so lookups and inflated views see the fragment's component. The component
 * manager is created lazily under a lock and is used by both inject and generatedComponent. inject
 * assumes the concrete instance is a CategoryFragment and fills its fields from the app and
 * feature components.
 */
package app.categorypage;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.theme.ApiClient;
import app.ui.base.BaseBottomSheetFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import config.VennConfig;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.basket2.AddToBasketResultHandler;
import dialogs.CommonDialogs;
import preferences.VennSharedPreferences;
import currency.PriceCurrencyHandler;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentSupport extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily in generatedComponent. It is volatile so the unlocked null test there sees a
     * fully published instance.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Monitor guarding the one-time creation of generatedComponentManager.
     */
    public final Object componentLock;
    /**
     * Wrapper built by ensureComponentManager on first attach and returned by getContext; null
     * until then.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even after the base fragment's context has become
     * null.
     */
    public boolean hasContext;
    /**
     * Set before injecting and never reset here, so inject's body runs at most once even if
     * onAttach is called again.
     */
    public boolean injected;

    public HiltFragmentSupport() {
        super();
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injecting. Both calls are no-ops on repeat attaches because
        // of their own guards.
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ccw = componentManager;
        // Starts true so a first attach, with no wrapper yet, passes the check.
        boolean sameActivity = true;
        if (ccw != null) {
            // The wrapper stays tied to the first activity, so attaching to a different one fails
            // checkState with an IllegalStateException.
            if (FragmentComponentManager.findActivity(ccw) != activity) {
                sameActivity = false;
            }
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        Context ctx = super.getContext();
        // Before attach, or once the base context is gone while the flag is false, this returns
        // null like the base fragment. Otherwise it returns the wrapper.
        if (ctx == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models obtained through this fragment can
        // be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock after creation, and the locked
        // retest stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper and flag are computed together only the first time. Later calls keep the
            // first context even if the fragment is attached again.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            Object generatedComponent = generatedComponent();

            // Both casts assume this is a CategoryFragment and the component is a
            // FragmentComponentImpl. Any other subclass or component throws ClassCastException
            // here.
            CategoryFragment target = (CategoryFragment) this;
            FragmentComponentImpl provider = (FragmentComponentImpl) generatedComponent;
            AppComponent component = provider.appComponent;
            target.vennConfig = (VennConfig) component.delegateProvider.get();
            target.router = provider.featureComponent.createRouter();
            target.priceCurrencyHandler = (PriceCurrencyHandler) component.getPriceCurrencyHandlerProvider().get();
            target.currencyUtils = component.createSessionStore();
            // A new AddToBasketResultHandler is built on each injection, around the dialogs helper
            // taken from the feature component.
            target.addToBasketViewUtil = new AddToBasketResultHandler((CommonDialogs) provider.featureComponent.getCommonDialogsProvider().get());
            target.resourceProvider = (ApiClient) component.themeStoreProvider.get();
            target.vennSharedPreferences = (VennSharedPreferences) component.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper bound to this fragment, so inflated views get the
        // fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
