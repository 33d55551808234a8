/*
 * Base fragment that wraps its host context in a Hilt component context and injects dependencies
 * on the first attach. Both onAttach overloads run ensureComponentContext and then
 * injectDependencies, so the wrapper exists before injection. The Activity overload also checks
 * that a repeat attach targets the same activity. getContext and onGetLayoutInflater hand out the
 * wrapper, so lookups and inflated views go through this fragment's component.
 */
package app.passcode;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.addresses.ComponentEntryPoint;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.ui.base.BaseFragment;

import app.core.ClickModifiers;


public abstract class HiltFragmentBase extends BaseFragment {

    /**
     * Built once by ensureComponentContext and reused afterwards; it stays null until the first
     * attach or getContext call.
     */
    public ContextWrapper componentContext4;

    public boolean validContext;

    /**
     * Lets injectDependencies set the fields only once, even though both onAttach overloads call
     * it.
     */
    public boolean injected22 = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext4;
        boolean z = true;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching; a different activity fails the state check.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            z = false;
        }
        ClickModifiers.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }

    // Before attachment there is no context to wrap, unless the context fix is off.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.validContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext4;
    }

    @Override
    public final void injectDependencies() {
        if (this.injected22) {
            return;
        }
        this.injected22 = true;
        // Assumes this instance is a LockScreenFragment and the generated component is a
        // FragmentComponentImpl; both injected fields come from that component or its app
        // component.
        ComponentEntryPoint componentEntryPoint = (ComponentEntryPoint) generatedComponent();
        LockScreenFragment lockScreenFragment = (LockScreenFragment) this;
        FragmentComponentImpl component = (FragmentComponentImpl) componentEntryPoint;
        AppComponent appComponent = component.appComponent;
        lockScreenFragment.analyticsRepository = appComponent.analyticsTrackerProvider.get();
        lockScreenFragment.vennNavigator = component.featureComponent.createRouter();
    }

    public final void ensureComponentContext() {
        if (this.componentContext4 == null) {
            Context context = super.getContext();
            this.componentContext4 = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, at the moment the wrapper is built, so later getContext calls use this
            // stored flag.
            this.validContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater wraps the original inflater rather than the activity, so views it
        // inflates resolve through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
