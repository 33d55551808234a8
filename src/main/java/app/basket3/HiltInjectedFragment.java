/*
 * Base bottom-sheet fragment that gives BasketSheetFragment its dependencies through Hilt. It
 * lazily creates its own FragmentComponentManager and exposes it through generatedComponent. On
 * the first attach it wraps the host context and then fills the subclass's fields once, from the
 * app and feature components. getContext, the layout inflater and the default ViewModel factory
 * all go through Hilt, so views and view models resolve against this fragment's component.
 */
package app.basket3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseBottomSheetFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.basket2.AddToBasketResultHandler;
import app.di.FragmentComponentImpl;
import app.navigation.VennNavigator;
import dialogs.CommonDialogs;
import app.ui.theme.ApiClient;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import config.ButtonLinker;
import config.VennConfig;

public abstract class HiltInjectedFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager; componentLock guards the slow path, so only one manager is created.
     */
    public volatile FragmentComponentManager generatedComponentManager;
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
        ContextWrapper wrapper = componentManager;
        // Once a wrapper exists, a later attach must come from the activity it was built for, or
        // checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectMembers();
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless the recorded flag says the get-context
        // fix is disabled; in that case the earlier wrapper is still returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjected();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's factory so that ViewModels requested from this fragment can be
        // built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null)
                    generatedComponentManager = new FragmentComponentManager(this);
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureInjected() {
        if (componentManager == null) {
            Context ctx = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(ctx, this);
            // The flag is read only here, when the wrapper is created, and getContext relies on it
            // afterwards.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // Both attach overloads call this, and the flag limits field injection to the first call.
        if (!injectedMembers) {
            injectedMembers = true;
            // Only a BasketSheetFragment can extend this class; any other subclass fails this cast
            // with ClassCastException.
            final BasketSheetFragment frag = (BasketSheetFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            AppComponent appComp = component.appComponent;
            FeatureComponent featureComponent = component.featureComponent;
            frag.router = (VennNavigator) featureComponent.createRouter();
            frag.vennConfig = (VennConfig) appComp.delegateProvider.get();
            frag.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            frag.currencyUtils = appComp.createSessionStore();
            frag.addToBasketViewUtil = new AddToBasketResultHandler((CommonDialogs) featureComponent.getCommonDialogsProvider().get());
            frag.resourceProvider = (ApiClient) appComp.apiClientProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a Hilt wrapper around the inflater's own
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
