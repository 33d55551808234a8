package app.compose.lambda

import B1.F_2
import B1.K_2
import java.util.Locale
import k0.J2_2
import k0.K0_2

// Library code that the minifier merged into ConsentLayoutLambda (slots 0 and 1): Compose UI's popup
// layout updating its parameters (dismiss request, properties, test tag, layout direction) and
// Material3's date picker state. Both reach the libraries' non-public parts, so this file stays out
// of the build.
internal fun consentLayoutLambdaLibrarySlot(
    arg1: Any?,
    arg2: Any?,
    arg3: Any?,
    arg4: Any?,
    arg5: Any?,
    slot: Int,
): Any? = when (slot) {
        0 -> {
            (arg1 as F_2).f(
                arg2 as Function0<*>?,
                arg3 as K_2?,
                arg4 as String?,
                arg5 as x1.m?,
            )
            Unit
        }

        1 -> K0_2(
            arg1 as Long?,
            arg2 as Long?,
            arg3 as IntRange?,
            0,
            arg4 as J2_2?,
            arg5 as Locale?,
        )

        else -> throw IllegalArgumentException("slot $slot")
}
