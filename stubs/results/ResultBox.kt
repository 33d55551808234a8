// Stands in for kotlin.Result's boxing (`Result.box-impl`), which the compiler emits in the frame
// of a suspend function that returns a Result and which Java can't name: the decompiled frames
// wrap a finished call's value with it, as the compiled frame did.
package results

object ResultBox {
    /** Boxes the inline representation [value] of a Result (a value, or the failure it holds). */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
