/*
 * Shows a lockout screen whose title, button label and button link come from intent extras, and
 * manages its own dependency-injection component. onCreate sets the theme and then calls
 * initializeComponent, which runs the platform onCreate and attaches a saved-state holder. It then
 * inflates the layout, checks that two required child views exist, and fills them only from extras
 * that are non-empty. The component manager is created once, either by the context-available
 * listener or lazily under a lock, and the state holder is cleared in onDestroy.
 */
package com.dorravex.android.feature.lockout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.base.LocaleActivity
import androidx.viewbinding.ViewBindings
import com.dorravex.ui.views.VennButton
import app.ui.binding.VennNavBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class LockoutActivity : LocaleActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile makes a manager written inside the synchronized block visible to other threads;
     * componentManagerLock is the monitor that guards its creation.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false
    /**
     * Set only when the application is a GeneratedComponentManager, otherwise it stays null and
     * onDestroy skips the clear.
     */
    private var stateHolder: SavedStateHandleHolder? = null

    private lateinit var binding: VennNavBinding

    override fun getScreenName(): String = "lockout"

    init {
        // The listener fires inside super.onCreate, so the manager exists before
        // initializeComponent asks for it, and it replaces any manager created earlier by
        // getActivityComponentManager.
        addOnContextAvailableListener {
            componentManager = ActivityComponentManager(this)
            injected = true
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        // Wraps the default factory with the injected view model keys and component builder
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
    }

    /**
     * This is where the platform onCreate runs, so onCreate must call it exactly once, before
     * inflating views; extras are supplied only to a holder that is still invalid.
     */
    fun initializeComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getActivityComponentManager().savedStateHandleHolder
            stateHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // pick it up.
        setTheme(2132017181)
        initializeComponent(savedInstanceState)

        val nonNullContentView = layoutInflater.inflate(2131558428, null, false)
        // missingId starts at the button's ID and moves to the message's ID once the button is
        // found, so the exception below names the first view that is missing.
        var missingId = 2131363466
        val button = ViewBindings.findChildViewById<View>(nonNullContentView, 2131363466) as VennButton?
        if (button != null) {
            missingId = 2131363467
            val message = ViewBindings.findChildViewById<View>(nonNullContentView, 2131363467) as TextView?
            if (message != null) {
                val root = nonNullContentView as FrameLayout
                binding = VennNavBinding(root, button, message, 0)

                setContentView(root)

                // An absent extra reads as an empty string, which leaves the layout's own text in
                // place.
                if (titleText.isNotEmpty()) {
                    (binding.footerView as TextView).text = titleText
                }

                if (buttonText.isNotEmpty()) {
                    (binding.contentView as VennButton).setButtonText(buttonText)
                }

                if (buttonAction.isNotEmpty()) {
                    // The link is opened with ACTION_VIEW, so any app that handles the URI may
                    // receive it. (The minified build shares this listener with the chat SDK's
                    // views in one merged class, which stays out of the build.)
                    (binding.contentView as VennButton).setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(buttonAction)))
                    }
                }
                // The return is reached only when both views were found; every other path falls
                // through to the throw.
                return
            }
        }
        val resourceName = nonNullContentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        stateHolder?.clear()
    }

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once a manager exists, and
     * the second test stops two threads from each building one.
     */
    fun getActivityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return requireNotNull(componentManager)
    }

    /**
     * Read lazily on first use in onCreate, so the intent is in place by then.
     */
    private val titleText by lazy {
        intent.getStringExtra(LockOutKey.LOCK_OUT_TITLE_STRING_ID) ?: ""
    }

    private val buttonText by lazy {
        intent.getStringExtra(LockOutKey.LOCK_OUT_BUTTON_STRING_ID) ?: ""
    }

    /**
     * Unlike the two extras above it, this one is public.
     */
    val buttonAction by lazy {
        intent.getStringExtra(LockOutKey.LOCK_OUT_BUTTON_ACTION) ?: ""
    }
}
