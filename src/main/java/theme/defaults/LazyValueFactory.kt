package theme.defaults

import app.analytics2.FeatureFlags
import io.intercom.android.sdk.Intercom

/**
 * Shared no-argument callback whose result is selected by [index].
 * Case 26 opens Intercom when the flag is set; several cases only return Unit.
 */
class LazyValueFactory(@JvmField val index: Int) : () -> Any?
{
    /**
     * Every branch runs on each call, so the serializer cases build a new value each time, and
     * case 26 repeats its side effect.
     */
    override fun invoke() = when(index)
    {
        // Cases 0-21, 25 and the default built serializers the serialization plugin generates; they
        // are in LazyValueFactoryLibraryCopies.kt.
        in 0..21, 25 -> throw IllegalArgumentException("case $index")
        // Cases 22, 24 and 28 return Unit, and the {} branches in cases 23 and 27 also return
        // Unit, so all five are no-op callbacks.
        22 -> Unit
        23 -> {}
        24 -> Unit
        // Case 26 presents Intercom only while FeatureFlags.enabled is true, and returns Unit
        // either way, so callers get no sign of whether it opened.
        26 -> {
            if(FeatureFlags.enabled) Intercom.client().present()
            Unit
        }
        27 -> {}
        28 -> Unit
        else -> throw IllegalArgumentException("case $index")
    }
}
