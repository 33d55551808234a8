/*
 * Builds a full-screen AlertDialog in the constructor, hosts a themed banner layout in it and
 * shows it at once. The context is held weakly, so nothing is built if it is already gone. Any
 * dismissal runs ResultSupplier type 0, which reports a response to the coordinator. dismissDialog
 * dismisses a showing dialog unless the context is unavailable, then calls clearCaches, which
 * disposes the cached handles and drops every view reference. The two lazies compute through
 * ResultSupplier types 1 and 2.
 */
package app.consent5

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui2.BannerLayoutHolder
import app.ui2.ThemedBannerContainer
import cache.FirstStartupServiceLazy
import consent.ui2.PredefinedUIHolder
import contexts.isUnavailable
import contexts.themedContext
import dialogs.ChainResult
import kotlinx.coroutines.DisposableHandle
import listeners.DialogShowListener
import theme.UCThemeData
import views.ViewSetup
import java.lang.ref.WeakReference

class DialogController(
    context: Context,
    val theme: UCThemeData,
    flag: Boolean,
    val coordinator: ChainResult,
    val uiHolder: PredefinedUIHolder
) {

    /**
     * Weak so the controller does not keep the context alive; context returns null once it is
     * collected.
     */
    val contextRef = WeakReference(context)

    // Whether the screen is in landscape orientation or has at least a large screen layout
    val lazyFirstView = lazy(ResultSupplier(1, this))

    val context get() = contextRef.get()

    var cacheHolder: FirstStartupServiceLazy? = null
    var presenter: BannerLayoutHolder? = null
    var dialogView: ThemedBannerContainer? = null
    var dialog: AlertDialog? = null

    val lazySecondView = lazy(ResultSupplier(2, this))

    init {
        val statusBarColor = when (val activity = context as? Activity) {
            null -> null
            else -> activity.window?.statusBarColor
        }
        val settingsThemeContext = when {
            context == null -> null
            else -> context.themedContext()
        }

        val currentContext = this.context
        if (currentContext != null) {
            cacheHolder = FirstStartupServiceLazy(24)

            val layout = ThemedBannerContainer(
                currentContext,
                theme,
                settingsThemeContext ?: currentContext.themedContext()
            ).also {
                // Created hidden; the banner holder makes the content visible further down.
                it.id = R.id.consent_layout
                it.visibility = View.INVISIBLE
            }
            presenter = BannerLayoutHolder(
                currentContext,
                theme,
                layout,
                flag
            )
            dialogView = layout

            val dialogContext = settingsThemeContext ?: currentContext.themedContext()
            val rootView = presenter!!.contentLazy.value
            val dismissCallback = ResultSupplier(0, this)
            val builder = AlertDialog.Builder(dialogContext, 2132018084)
            builder.setCancelable(true)
            // setCancelable(true) lets a back press cancel the dialog, and a cancel also ends in
            // this dismiss listener.
            builder.setOnDismissListener { dismissCallback.invoke() }
            builder.setView(rootView)
            dialog = builder.create()!!.apply {
                setOnShowListener(DialogShowListener(this, 1))
                show()
                ViewSetup.prepare(rootView)
                // Sized after show() to MATCH_PARENT in both directions, with a transparent
                // background and no dimming.
                window?.let {
                    it.setLayout(-1, -1)
                    it.setBackgroundDrawable(ColorDrawable(0))
                    it.setDimAmount(0.0F)
                }
            }

            presenter?.let {
                if (it.hasBanner) {
                    // Posting defers showing the banner to a later main-thread message, after the
                    // dialog's show call has returned.
                    Handler(Looper.getMainLooper()).post { it.show() }
                } else {
                    it.apply {
                        rootLayout().visibility = View.VISIBLE
                        bannerContainerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Disposes every handle in both nested group maps before clearing them; a second call finds
     * cacheHolder null and only resets the fields.
     */
    fun clearCaches() {
        cacheHolder?.let {
            (it.entries as LinkedHashMap<*, *>).clear()
            val primaryGroups = it.primaryGroups as LinkedHashMap<*, *>
            val secondaryGroups = it.secondaryGroups as LinkedHashMap<*, *>
            primaryGroups.values.forEach { innerMap ->
                (innerMap as Map<*, *>).values.forEach { handle -> (handle as DisposableHandle).dispose() }
            }
            secondaryGroups.values.forEach { innerMap ->
                (innerMap as Map<*, *>).values.forEach { handle -> (handle as DisposableHandle).dispose() }
            }
            primaryGroups.clear()
            secondaryGroups.clear()
        }
        cacheHolder = null
        dialog = null
        dialogView = null
        presenter = null
    }

    fun dismissDialog() {
        val contextLocal = context
        // A collected context is null and takes the else branch, so the dialog is still dismissed;
        // only an unavailable live context skips the dismiss. Dismissing also fires the dismiss
        // listener and so the coordinator callback.
        when {
            contextLocal != null && contextLocal.isUnavailable() -> {
                clearCaches()
            }

            else -> {
                dialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                clearCaches()
            }
        }
    }
}
