/*
 * Finds the Activity behind the current Compose context, as one shared function taking a Composer.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.platform.LocalContext

import androidx.compose.runtime.Composer
import app.compose.call

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActivityFinder(i: Int) : Lambda<Activity?>(i), Function1<Composer, Activity?> {

    override fun invoke(composer: Composer): Activity? {
        var context: Context? = composer.call { LocalContext.current }
        // Unwrap context wrappers until an Activity turns up
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context as Activity?
            }
            // Steps one wrapper inward; a base that is not a ContextWrapper ends the loop.
            context = (context as ContextWrapper).baseContext
        }
        // Null when no Activity appears, including when the context itself is null.
        return null
    }

    companion object {
        @JvmField
        val findActivity: ActivityFinder = ActivityFinder(1)
    }
}
