/*
 * Gives a fragment a Hilt context wrapper and one-time field injection. Both onAttach overloads
 * build the wrapper through ensureContext and then call injectDependencies, which pulls the
 * analytics tracker, config, button linker and navigator from the generated fragment component
 * into the AppointmentsFragment instance. getContext hands out the wrapper, and
 * onGetLayoutInflater clones the inflater onto a wrapper so inflated views see it too.
 */
package app.booking.ui;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import app.di.FragmentComponentImpl;
import app.ui.base.BaseFragment;

import config.ButtonLinker;
import config.VennConfig;

public abstract class HiltFragmentBase extends BaseFragment {
    public ContextWrapper hiltContext;
    /**
     * True when the getContext fix flag is disabled; then getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean hasContext;
    /**
     * Guards injection so it happens once, even though either onAttach overload may call it.
     */
    public boolean injected = false;

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.hiltContext;
        boolean sameActivity = true;
        // If a wrapper already exists from an earlier attach, its activity must be the one now
        // attaching, or checkState throws.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDependencies();
    }

    public final Context getContext() {
        // Before attach, with the flag off, this returns null rather than building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            // Set before the work so a nested call cannot inject a second time.
            this.injected = true;
            ViewModelHost viewModelHost = (ViewModelHost) generatedComponent();
            AppointmentsFragment appointmentsFragment = (AppointmentsFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) viewModelHost;
            appointmentsFragment.analyticsRepository = (AnalyticsTracker) fragmentComponent.appComponent.analyticsTrackerProvider.get();
            appointmentsFragment.vennConfig = (VennConfig) fragmentComponent.appComponent.vennConfigProvider.get();
            appointmentsFragment.buttonLinker = (ButtonLinker) fragmentComponent.featureComponent.routerProvider.get();
            appointmentsFragment.setNavigator(fragmentComponent.featureComponent.createRouter());
        }
    }

    public final void ensureContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
