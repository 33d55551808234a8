/*
 * Hilt base class for BlogPostFragment. On attach it wraps the host context in a component context
 * once, then fills the fragment's injected fields from the app and feature components once. It
 * also makes inflated views use a context tied to this fragment. The shared fields
 * componentContext, contextReady and injected ensure that repeated attach calls neither rebuild
 * the wrapper nor inject twice. getContext hands out the wrapper, not the raw host context.
 */
package app.blog2;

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
import app.ui.theme.ApiClient;
import config.ButtonLinker;
import config.VennConfig;
import app.di.AppComponent;
import app.di.FeatureComponent;
import app.flow.BlogsRepository;
import app.ui.base.BaseFragment;

public abstract class HiltFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper even after the host context has become null.
     */
    public boolean contextReady;
    /**
     * Lets injectDependencies run only once, although both onAttach overloads call it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix flag is false; otherwise it
        // returns the wrapper, creating it on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // Only BlogPostFragment may extend this class; any other subclass fails this cast with
            // a ClassCastException.
            BlogPostFragment blogPostFragment = (BlogPostFragment) this;
            FragmentComponentImpl generatedComponent = (FragmentComponentImpl) generatedComponent();
            AppComponent appComponent = generatedComponent.appComponent;
            FeatureComponent featureComponent = generatedComponent.featureComponent;
            blogPostFragment.analyticsRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            blogPostFragment.vennConfig = (VennConfig) appComponent.delegateProvider.get();
            blogPostFragment.blogsRepository = (BlogsRepository) appComponent.getBlogsRepositoryProvider().get();
            blogPostFragment.router = featureComponent.createRouter();
            blogPostFragment.appConstants = appComponent.createContextHelper();
            blogPostFragment.buttonLinker = (ButtonLinker) featureComponent.routerProvider.get();
            blogPostFragment.apiClient = (ApiClient) appComponent.themeStoreProvider.get();
            blogPostFragment.themeTypefaces = featureComponent.getTypefaces();
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext rather than the overridden getContext, because the override
            // calls back into this method and would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component-aware wrapper lets views inflated for this
        // fragment reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because the wrapper is still null. A later attach to a different
        // activity fails the check and throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }
}
