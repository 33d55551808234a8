package app.compose.lambda

/**
 * Composable content lambdas merged into one class; [slot] selects the body that runs.
 */
class ComposeContentLambda : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val slot: Int

    @JvmField
    val receiver: Any?

    @JvmField
    val flags: Int

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, argument: Any?, flags: Int, slot: Int) : super(2) {
        this.slot = slot
        this.receiver = receiver
        this.argument = argument
        this.flags = flags
    }

    // Every slot was a library internal, kept in ComposeContentLambdaLibraryCopies.kt (out of the
    // build) with the typed constructors: nothing in the app builds this class.
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? = throw IllegalArgumentException("slot $slot")
}
