package app.flow2

/**
 * Log message for a block posted to the main thread, built only when the logger prints it: the
 * post-on-main-thread message (CoreMessages.POST_ON_MAIN_THREAD's text) followed by the block.
 * [kind] is the message's index among the merged log lambdas; the poster uses 2.
 */
class BlockWrapper(
    private val block: Any?,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = "Core_Utils postOnMainThread() : $block"
}
