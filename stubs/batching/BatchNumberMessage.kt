// Stand-in for the MoEngage SDK's log lines of a batch's number (not served).
package batching

class BatchNumberMessage(@Suppress("UNUSED_PARAMETER") owner: Any?, private val batchNumber: Long, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> "Core_BatchHelper createAndSaveBatches() : batch number: $batchNumber"
        else -> "Core_BatchHelper createAndSaveBatches() : saving batch number: $batchNumber"
    }
}
