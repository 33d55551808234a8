/*
 * Chooses at composition time which of two composable modifier lambdas to append to the receiver,
 * all inside one outer replace group. Each outcome opens its own differently keyed group, so a
 * change of condition replaces the inner slots instead of reusing them.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ConditionalModifier(
    @kotlin.jvm.JvmField
    public val condition: Boolean,
    @kotlin.jvm.JvmField
    public val ifTrue: Function3<Any?, Any?, Any?, Any?>,
    @kotlin.jvm.JvmField
    public val ifFalse: Function3<Any?, Any?, Any?, Any?>?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        var mod = receiver as Modifier
        val groups = composer as Composer
        groups.startReplaceGroup(-1706883265)
        var inValue = Modifier
        if (this.condition) {
            groups.startReplaceGroup(-1641508259)
            // Each branch builds from the bare Modifier and is appended with then, so the
            // receiver's chain stays in front.
            mod = mod.then(this.ifTrue.invoke(inValue, groups, 6) as Modifier)
            groups.endReplaceGroup()
        } else {
            val ifFalse = this.ifFalse
            if (ifFalse != null) {
                groups.startReplaceGroup(-1641443748)
                mod = mod.then(ifFalse.invoke(inValue, groups, 6) as Modifier)
                groups.endReplaceGroup()
            } else {
                // With no ifFalse, an empty group is still opened, which keeps this third outcome
                // distinct.
                groups.startReplaceGroup(-1641399697)
                groups.endReplaceGroup()
            }
        }
        groups.endReplaceGroup()
        return mod
    }
}
