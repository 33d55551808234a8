/*
 * Streams the global animator duration scale into a flow collector. A content observer is
 * registered on the given URI. Each element received from the channel re-reads the setting and
 * emits it, or 1.0 when the setting is unset. The observer stays registered only while the
 * receiving loop runs.
 */
package app.ui.view

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class AnimatorScaleObserver(
    val contentResolver: ContentResolver,
    val uri: Uri,
    val observer: DurationScaleContentObserver,
    val flow: Channel<*>,
    val context: Context,
) {

    suspend operator fun invoke(collector: FlowCollector<Float>) {
        contentResolver.registerContentObserver(uri, false, observer)
        try {
            // Every signal on the channel re-reads the current scale and emits it.
            for (signal in flow) {
                collector.emit(
                    Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1.0f
                    )
                )
            }
        } finally {
            // This runs on normal end, on failure and on coroutine cancellation, so the observer
            // is removed whenever the loop stops.
            contentResolver.unregisterContentObserver(observer)
        }
    }
}
