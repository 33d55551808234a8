/*
 * Bottom-sheet base that manages its own Hilt component. A lazily built FragmentComponentManager
 * supplies the component, which injects vennConfig into RestockFragment on attach. Attach wraps
 * the host context once and checks that later attaches use the same activity. getContext, the
 * layout inflater and the default view-model factory all go through Hilt, so views and view models
 * see the fragment's component.
 */
package restock.detail;

import app.ui.base.BaseBottomSheetFragment;
import config.VennConfig;
import app.core.ClickModifiers;
import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/** Base class for a dialog fragment that sets up its own dependency injection. */
public abstract class InjectableDialogFragment extends BaseBottomSheetFragment
        implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;
    public boolean hasCompatibleContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Lock for creating generatedComponent; it is taken only while the field is still null.
     */
    public final Object componentLock = new Object();
    /**
     * Makes injectIfNeeded run its body once, even if both attach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // Rejects a reattach to a different activity, because the wrapper kept in componentManager
        // is tied to the first one.
        ClickModifiers.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Returns null only with no underlying context and the compatibility flag false; otherwise
        // it returns the wrapper, built on demand.
        if ((super.getContext() == null) && !hasCompatibleContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models are created through the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager is set; the second, inside the lock,
        // stops two threads from each building a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The manager returns the component itself; the cast in injectIfNeeded expects a
        // RestockFragmentInjector.
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCompatibleContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so re-entry does nothing.
            injected = true;
            // Valid only when this is a RestockFragment and the component is a
            // FragmentComponentImpl; otherwise a cast throws ClassCastException.
            RestockFragmentInjector injector = (RestockFragmentInjector) generatedComponent();
            ((RestockFragment) this).vennConfig =
                    (VennConfig) ((FragmentComponentImpl) injector).appComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this inflater's context and the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
