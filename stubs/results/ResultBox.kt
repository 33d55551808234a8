// Stands in for kotlin.Result's boxing (`Result.box-impl`), which the compiler emits in the frame
// of a suspend function that returns a Result and which Java can't name: the decompiled frames
// wrap a finished call's value with it, as the compiled frame did.
package results

object ResultBox {
    /** Boxes the inline representation [value] of a Result (a value, or the failure it holds). */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}

/**
 * The other direction, for frames that receive a boxed Result (a suspend lambda collecting a
 * `Flow<Result<T>>`): its value or null, and its failure or null (`exceptionOrNull-impl`).
 */
object ResultUnbox {
    @JvmStatic
    fun getOrNull(box: Any?): Any? = (box as Result<*>).getOrNull()

    @JvmStatic
    fun exceptionOrNull(box: Any?): Throwable? = (box as Result<*>).exceptionOrNull()
}
