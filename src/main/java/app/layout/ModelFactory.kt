package app.layout

import android.view.View
import app.tordanix.events.SingletonHolder
import androidx.compose.runtime.mutableIntStateOf

// Provides the value selected by [kind].
class ModelFactory(
    val kind: Int
) : Function0<Any> {
    /**
     * Each kind in 0..23 maps to a fixed value; any other kind, negative or above 23, falls to the
     * else branch.
     */
    override fun invoke(): Any {
        return when (kind) {
            13 -> SingletonHolder.instance
            // Kinds 16 and 19 to 22 all give Unit, and kind 17 gives the Int 2, so callers must
            // cast by kind.
            16 -> Unit
            17 -> 2
            18 -> {
                // A fresh view id is generated on each invoke, so repeated calls with kind 18
                // never share an id.
                val generateViewId = View.generateViewId()
                mutableIntStateOf(generateViewId)
            }
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            // Intercom's conversation reducer (the other case) is in ModelFactoryLibraryCopies.kt.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
