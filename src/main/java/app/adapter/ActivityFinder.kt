package app.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import compose.ComposerHandle
import compose.LocalReader

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActivityFinder(i: Int) : Lambda<Activity?>(i), Function1<ComposerHandle, Activity?> {

    override fun invoke(composer: ComposerHandle): Activity? {
        var context: Context? = LocalReader.read(composer, AndroidCompositionLocals_androidKt.b) as Context?
        // Unwrap context wrappers until an Activity turns up
        while (context is ContextWrapper) {
            // Activity is itself a ContextWrapper, so it is tested before unwrapping. A null
            // context, or a chain that ends in a non-wrapper, gives null.
            if (context is Activity) {
                return context as Activity?
            }
            context = (context as ContextWrapper).baseContext
        }
        return null
    }

    companion object {
        @JvmField
        val findActivity: ActivityFinder = ActivityFinder(1)
    }
}
