/*
 * Supplies the components that outlive a single activity instance. A RetainedComponent keeps the
 * AppComponent and a SavedStateHandleHolder. It lazily creates one retained lifecycle and returns
 * it on every call. It also hands out builders, and each activity component built from them is a
 * new FeatureComponent that points back at this RetainedComponent. RetainedComponent.Builder and
 * ViewModelCBuilder follow the same setter-then-build order: a setter stores a value on the
 * builder, and build() throws IllegalStateException when a value it checks is still null. Every
 * builder is a separate object, so values never carry across builders.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The component that lives as long as an activity's view models (across configuration changes):
 * it builds the activity components and the view-model factories' component builders.
 */
class RetainedComponent(
    val component: AppComponent,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {

    /**
     * DoubleCheck.provider creates the RetainedLifecycleImpl on the first get() and returns that
     * same instance afterwards, even when threads race. Without it, each caller would get its own
     * lifecycle object.
     */
    val retainedLifecycleProvider: Provider<RetainedLifecycleImpl> = DoubleCheck.provider(dagger.internal.Provider { RetainedLifecycleImpl() })

    /**
     * Every caller receives the single cached instance, so anything registered on it is visible to
     * all of them.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycleProvider.get()

    /**
     * Each call returns a new builder, so an activity set on one builder does not leak into
     * another.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // Stays null until activity() runs; build() checks it.
        private var activity: Activity? = null

        // The setter returns this builder for chaining, and a later call replaces the activity.
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        // Throws IllegalStateException when no activity was set. The qualified this passes the
        // enclosing RetainedComponent, not the builder, so every FeatureComponent built here
        // shares this retained component and its lifecycle.
        override fun build(): ActivityComponent =
            FeatureComponent(component, this@RetainedComponent, checkNotNull(activity) { "activity must be set" })
    }

    /** Builds the application's retained components, one per activity. */
    class Builder(private val component: AppComponent) : ActivityRetainedComponentBuilder {
        /**
         * Stays null until savedStateHandleHolder() runs; build() checks it.
         */
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        /**
         * A repeated call replaces the stored holder, and the setter returns this builder for
         * chaining.
         */
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
            apply { savedStateHandleHolder = holder }

        /**
         * Throws IllegalStateException when no holder was set. Otherwise it creates a new
         * RetainedComponent that holds the same AppComponent this builder was given.
         */
        override fun build(): ActivityRetainedComponent =
            RetainedComponent(component, checkNotNull(savedStateHandleHolder) { "savedStateHandleHolder must be set" })
    }
}

/** Builds one [ViewModelComponentImpl] for each view model Hilt's factory creates. */
class ViewModelCBuilder(
    private val component: AppComponent,
    private val retainedComponent: RetainedComponent,
) : ViewModelComponentBuilder {
    /**
     * Must be set before build(); the null check in build() enforces this.
     */
    private var savedStateHandle: SavedStateHandle? = null
    /**
     * Stored when viewModelLifecycle() is called. build() neither checks it nor passes it on, so
     * build() works whether or not it was set.
     */
    private var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Returns this builder for chaining; a later call replaces the handle.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    /**
     * Returns this builder for chaining; the stored lifecycle can be replaced by another call.
     */
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
        apply { viewModelLifecycle = lifecycle }

    /**
     * Throws IllegalStateException when savedStateHandle() was never called. Otherwise it creates
     * a new ViewModelComponentImpl from the app and retained components and the handle.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(
        component,
        retainedComponent,
        checkNotNull(savedStateHandle) { "savedStateHandle must be set" },
    )
}
