/*
 * On attach, wraps the fragment's context in a component context wrapper and fills
 * InstagramPostFragment's fields from the app and feature components. Both onAttach overloads run
 * ensureContextWrapper before injectDependencies, so the wrapper exists before injection.
 * Afterwards getContext and the layout inflater hand out the wrapped context instead of the plain
 * one.
 */
package app.fragment2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.account.AccountStateHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.analytics.AnalyticsTracker;
import app.coroutines.InstagramPostRepository;
import app.di.FragmentComponentImpl;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.ui.base.BaseFragment;
import config.ButtonLinker;
import config.VennConfig;

/** Hilt base for InstagramPostFragment: wraps the fragment context and injects the fragment's dependencies. */
public abstract class InjectableFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void injectDependencies() {
        // Both onAttach overloads call this, and the flag turns every call after the first into a
        // no-op, so the fields are set once per instance.
        if (!this.injected) {
            this.injected = true;
            // The generated component must be a FragmentComponentImpl and this object an
            // InstagramPostFragment, or these casts throw ClassCastException.
            InstagramPostFragmentInjector injector = (InstagramPostFragmentInjector) generatedComponent();
            InstagramPostFragment fragment = (InstagramPostFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            AppComponent appComponent = component.appComponent;
            fragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            fragment.appConfig = (VennConfig) appComponent.vennConfigProvider.get();
            FeatureComponent featureComponent = component.featureComponent;
            fragment.router = featureComponent.getRouter();
            // The activity's ButtonLinker is resolved but not stored.
            ButtonLinker buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            fragment.shopableInstagramRepository = (InstagramPostRepository) appComponent.getInstagramPostRepositoryProvider().get();
            fragment.media3Cache = (AccountStateHolder) appComponent.accountStateHolderProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Re-attaching to the same activity passes, while attaching to a different activity with
        // an existing wrapper throws IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectDependencies();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built lazily and only once, and disableGetContextFix is read from the
        // same base context at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached the base context is null, so this returns null unless
        // disableGetContextFix is set, in which case a wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapper keeps views inflated for this fragment on the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
