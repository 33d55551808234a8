/*
 * One class serves two separate uses, chosen by the constructor. The controller form builds
 * processToken's log line with the old token, the new token and the changed flag. The other form
 * keeps the arguments for a sheet and builds a new StateHolder from them on each invoke. Both
 * forms share the same fields, so owner, state and extra hold different types depending on the
 * variant.
 */
package app.sets

import androidx.compose.material3.SheetState as StateHolder
import androidx.compose.material3.SheetValue as StateValue
import androidx.compose.ui.unit.Density as UnitConverter

class FcmTokenUpdateLog : Function0<Any> {

    private val variant: Int
    private val updating: Boolean
    private val owner: Any?
    private val state: Any?
    private val extra: Any?

    constructor(controller: FcmController, oldToken: String?, token: String, updating: Boolean) {
        this.variant = 0
        this.owner = controller
        this.state = oldToken
        this.extra = token
        this.updating = updating
    }

    constructor(updating: Boolean, converter: UnitConverter, initialValue: StateValue, onValueChange: (StateValue) -> Boolean) {
        this.variant = 1
        this.updating = updating
        this.owner = converter
        this.state = initialValue
        this.extra = onValueChange
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (this.variant) {
        0 -> "FCM_7.2." +
            "0_FcmController processToken() oldId: = " + this.state +
            " token = " + this.extra +
            "--updating[true/false]: " + this.updating
        else -> StateHolder(
            this.updating,
            this.owner as UnitConverter,
            this.state as StateValue,
            this.extra as (StateValue) -> Boolean
        )
    }
}
