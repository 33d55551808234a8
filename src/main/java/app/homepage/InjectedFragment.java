package app.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsTracker;
import appconfig.ButtonLinker;
import app.ui.base.BaseFragment;
import app.core.ClickModifiers;
import contexts.ComponentContextWrapper;
import contexts.ComponentHolder;
import app.product.ui2.ApplicationComponent;
import app.di.FeatureComponent;

public abstract class InjectedFragment extends BaseFragment {
    public ComponentContextWrapper contextWrapper;
    public boolean hasContext;
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        ClickModifiers.checkState(
                wrapper == null || ComponentHolder.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent component = (ApplicationComponent) ((ChatButtonAction) generatedComponent());
            HomepageFragment fragment = (HomepageFragment) this;
            fragment.analyticsRepository = (AnalyticsTracker) component.component.analyticsTrackerProvider.get();
            FeatureComponent feature = component.feature;
            fragment.navigationState = (ButtonLinker) feature.buttonLinkerProvider.get();
            fragment.router = feature.getRouter();
        }
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(base, this);
            this.hasContext = io.channel.com.bumptech.glide.c_2.H(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
