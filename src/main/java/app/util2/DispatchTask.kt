/*
 * Runs one of five actions chosen by `kind`, each of which reads `owner`, `index` and `data` as
 * its own types. Kind 0 notifies holders that are not released, kind 1 hands a serializable value
 * to a receiver, kind 2 routes an activity result to its callback or parks it, and kind 3 reports
 * an intent-sender failure as a result. Any other kind caps a dialog view's height.
 */
package app.util2

import android.content.Intent
import android.content.IntentSender
import android.view.View
import android.widget.FrameLayout
import app.activity.ActivityRegistry
import app.bridge3.ExpandableDialog
import app.placeholder.DeliveryHolder
import contracts.ImmediateResult
import dispatch.ValueReceiver
import results.CallbackEntry
import results.ResultRegistry
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask(
    val owner: Any?,
    val index: Int,
    val data: Any?,
    val kind: Int
) : Runnable {

    /**
     * Packs a dialog resize as kind 4, carrying the gravity in `index` and the view in `data`.
     */
    constructor(dialog: ExpandableDialog, view: View, gravity: Int) : this(dialog, gravity, view, 4)

    override fun run() {
        when (kind) {
            0 -> {
                for (holder in owner as CopyOnWriteArraySet<LoadingState2>) {
                    if (!holder.released) {
                        val flag = index
                        // An index of -1 means no flag is recorded, but the holder is still marked
                        // notified and its listener still invoked.
                        if (flag != -1) {
                            holder.flags.add(flag)
                        }
                        holder.notified = true
                        (data as ErrorState2).invoke(holder.listener)
                    }
                }
            }
            1 -> {
                ((owner as DeliveryHolder).receiver as ValueReceiver).deliver(index, data as Serializable)
            }
            2 -> {
                val value = (data as ImmediateResult).value
                val registry: ResultRegistry = owner as ActivityRegistry
                // If no callback is registered, the value is parked in `pendingResults` and any
                // stale parsed result is dropped. If a callback exists, it runs only when the key
                // is still in `launchedKeys`, and removing the key there means it runs at most
                // once.
                val key = registry.requestKeys.get(index) as String?
                if (key != null) {
                    val entry = registry.callbacks.get(key) as CallbackEntry?
                    val callback = entry?.callback
                    if (callback == null) {
                        registry.parsedResults.remove(key)
                        registry.pendingResults.put(key, value)
                    } else if (registry.launchedKeys.remove(key)) {
                        callback.onResult(value)
                    }
                }
            }
            3 -> {
                // Reports the failure as result code 0, with the exception carried as an intent
                // extra.
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", data as IntentSender.SendIntentException)
                (owner as ActivityRegistry).dispatchResult(index, 0, intent)
            }
            else -> {
                val dialog = owner as ExpandableDialog
                val view = data as View
                // Limit the view to 80% of the screen height
                val maxHeight = (dialog.context.resources.displayMetrics.heightPixels / 1.25).toInt()
                if (view.height > maxHeight) {
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = maxHeight
                    layoutParams.gravity = index
                    view.layoutParams = layoutParams
                }
            }
        }
    }
}
