/*
 * Abstract base for a fragment that, on attach, builds a Cl.j_2 context from the fragment's base
 * context once and injects the fields of LoyaltyTransactionsFragment once. It then hands out that
 * context through getContext and onGetLayoutInflater. Both onAttach overloads run super first,
 * then initContext, then injectDependencies. The hiltContext, contextLoaded and injected fields
 * keep repeated attaches from rebuilding the context or injecting again.
 */
package app.loyalty;

import app.analytics.AnalyticsTracker;
import base.BaseFragment;
import app.di.FeatureComponent;
import app.product.ui2.FragmentComponentImpl;
import links.ButtonLinker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltLoyaltyTransactionsFragment extends BaseFragment {
    public Cl.j_2 hiltContext;
    public boolean contextLoaded;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Cl.j_2 componentContextWrapper = this.hiltContext;
        // The condition holds when no context has been built yet, or when Cl.f_2.c of the existing
        // one is this same activity; a second attach with a different activity makes it false.
        Mq.i_2.i(componentContextWrapper == null || Cl.f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before any attach the base context is null and contextLoaded is false, so callers get
        // null instead of a wrapper built around a null context.
        if (super.getContext() == null && !this.contextLoaded) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final void injectDependencies() {
        // The flag limits injection to one run, even though both onAttach overloads call this
        // method.
        if (!this.injected) {
            this.injected = true;
            BasketPageFragmentBase injector = (BasketPageFragmentBase) generatedComponent();
            // The cast means only a LoyaltyTransactionsFragment instance can run this; any other
            // subclass throws ClassCastException here.
            LoyaltyTransactionsFragment loyaltyTransactionsFragment = (LoyaltyTransactionsFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            loyaltyTransactionsFragment.analyticsRepository = (AnalyticsTracker) component.singletonComponent.analyticsTrackerProvider.get();
            FeatureComponent featureComponent = component.featureComponent;
            loyaltyTransactionsFragment.viewModelFactory = (ButtonLinker) featureComponent.buttonLinkerProvider.get();
            loyaltyTransactionsFragment.navigator = featureComponent.getRouter();
        }
    }

    public final void initContext() {
        // The wrapper is built only on the first call; later calls keep the first wrapper and its
        // contextLoaded value.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new Cl.j_2(context, this);
            this.contextLoaded = io.channel.com.bumptech.glide.c_2.H(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater request gets a clone bound to a fresh Cl.j_2 made from that inflater and
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new Cl.j_2(onGetLayoutInflater, this));
    }
}
