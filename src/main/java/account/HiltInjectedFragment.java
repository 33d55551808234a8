/*
 * Base fragment that wires Hilt into AccountFragment. Attaching creates a single context wrapper
 * bound to this fragment, then injects fields from the app component and the feature component.
 * getContext and the layout inflater both hand out that wrapper, so anything built from them
 * resolves against the fragment's component. The injected flag makes injection run at most once,
 * even though both onAttach overloads call it.
 */
package account;

import app.di.FragmentComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;

import app.ui.base.BaseFragment;

import app.di.AppComponent;
import app.di.FeatureComponent;

import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;
import app.account.AccountStateHolder;
import preferences.VennSharedPreferences;

public abstract class HiltInjectedFragment extends BaseFragment {
    /**
     * Created lazily by ensureHiltContext and then reused; getContext returns it instead of the
     * raw host context.
     */
    public ContextWrapper hiltContext;
    /**
     * True when Hilt's fragment getContext fix is disabled; getContext then keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean hasContext;
    public boolean injected8 = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper k1 = this.hiltContext;
        // Re-attaching to a different activity fails here, because the existing wrapper points at
        // the first activity.
        Preconditions.checkState(k1 == null || FragmentComponentManager.findActivity(k1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectDependencies();
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports a null context, as a plain fragment
        // would.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected8) {
            this.injected8 = true;
            GeneratedComponentHolder holder = (GeneratedComponentHolder) generatedComponent();
            // These casts require this instance to be an AccountFragment and the generated
            // component a FragmentComponentImpl; otherwise they throw ClassCastException.
            AccountFragment fragment = (AccountFragment) this;
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) holder;
            AppComponent appComponent = componentImpl.appComponent;
            fragment.analyticsRepository = (AnalyticsTracker) appComponent.themeProvider.get();
            fragment.configProvider = (VennConfig) appComponent.delegateProvider.get();
            FeatureComponent featureComponent = componentImpl.featureComponent;
            fragment.navigator = featureComponent.getRouter();
            fragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            fragment.vennSharedPreferences = (VennSharedPreferences) appComponent.vennSharedPreferencesProvider.get();
            fragment.accountRepository = (ApiClient) appComponent.themeStoreProvider.get();
            featureComponent.getTypefaces();
            fragment.media3Cache = (AccountStateHolder) appComponent.accountStateHolderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
