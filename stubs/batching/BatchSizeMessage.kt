// Stand-in for the MoEngage SDK's log line of a batch's size (not served).
package batching

class BatchSizeMessage(@Suppress("UNUSED_PARAMETER") owner: Any?, private val size: Int, @Suppress("UNUSED_PARAMETER") id: Int) : () -> Any? {
    override fun invoke(): Any? = "Core_BatchHelper createBatch() : batch size: $size bytes"
}
