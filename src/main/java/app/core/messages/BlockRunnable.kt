package app.core.messages

import app.flow2.BlockWrapper
import app.logging.SdkLogger

/**
 * Runs a block on behalf of a poster; kind 0 adds logging and error capture, any other kind runs
 * the block bare.
 */
class BlockRunnable(
    private val block: () -> Unit,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Logs before running the block and reports anything it throws instead of rethrowing.
            0 -> try {
                SdkLogger.DEFAULT_LOGGER.log(message = BlockWrapper(block, 2))
                block()
            } catch (t: Throwable) {
                // Logged with the main-thread posting message, so failures do not propagate to the
                // caller of run.
                SdkLogger.DEFAULT_LOGGER.log(1, t, message = CoreMessages.POST_ON_MAIN_THREAD)
            }

            else -> block()
        }
    }
}
