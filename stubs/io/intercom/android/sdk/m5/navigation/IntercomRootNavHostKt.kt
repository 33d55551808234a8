// Stand-in for the Intercom messenger's root nav host composables (compiled internals the served
// artifact doesn't have): their recomposition entry points. The messenger's screens aren't in this
// build, so a recomposition draws nothing.
package io.intercom.android.sdk.m5.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer

object IntercomRootNavHostKt {
    @JvmStatic
    fun restartIntercomRootNavHost(intent: Intent, activity: ComponentActivity, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun restartIntercomRootNavHostContent(intent: Intent, activity: ComponentActivity, flags: Int, composer: Composer, changed: Int): Any = Unit
}
