/*
 * Base fragment that gives BasketPageFragment its dependencies through Hilt. On the first attach
 * it wraps the host context in a Hilt fragment context wrapper and then fills the subclass's
 * fields once, from the app and feature components inside the fragment component. getContext and
 * the layout inflater both hand out Hilt-wrapped contexts, so anything inflated or looked up from
 * this fragment resolves against that component.
 */
package app.basket3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.basket2.AddToBasketResultHandler;
import app.di.FragmentComponentImpl;
import app.navigation.VennNavigator;
import dialogs.CommonDialogs;
import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;

public abstract class HiltInjectedDialogFragment extends BaseFragment {
    public ContextWrapper componentManager;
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
        ContextWrapper wrapper = componentManager;
        // Once a wrapper exists, a later attach must come from the activity it was built for, or
        // checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless the flag recorded at wrapper creation
        // says the get-context fix is disabled; in that case the earlier wrapper is still
        // returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjected();
        return componentManager;
    }

    @Override
    public final void injectDependencies() {
        // Both attach overloads call this, and the flag limits field injection to the first call
        // on each instance.
        if (!injectedMembers) {
            injectedMembers = true;
            // Only a BasketPageFragment can extend this class; any other subclass fails this cast
            // with ClassCastException.
            BasketPageFragment frag = (BasketPageFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            AppComponent appComp = component.appComponent;
            FeatureComponent featureComponent = component.featureComponent;
            frag.router = (VennNavigator) featureComponent.createRouter();
            frag.vennConfig = (VennConfig) appComp.delegateProvider.get();
            frag.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            frag.currencyUtils = appComp.createSessionStore();
            // Each injection builds a new AddToBasketResultHandler around the feature component's
            // CommonDialogs.
            frag.addToBasketViewUtil = new AddToBasketResultHandler((CommonDialogs) featureComponent.getCommonDialogsProvider().get());
            frag.resourceProvider = (ApiClient) appComp.apiClientProvider.get();
            frag.analyticsRepository = (AnalyticsTracker) appComp.themeProvider.get();
        }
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a Hilt wrapper around the inflater's own
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
