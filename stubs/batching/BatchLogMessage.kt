// Stand-in for the MoEngage SDK's log lines of Core_BatchHelper (not served): the step [id] names.
package batching

class BatchLogMessage(@Suppress("UNUSED_PARAMETER") owner: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> "Core_BatchHelper createBatch() : adding the session"
        1 -> "Core_BatchHelper createBatch() : building a batch"
        2 -> "Core_BatchHelper createAndSaveBatches() : "
        3 -> "Core_BatchHelper createAndSaveBatches() : empty batch, nothing saved"
        4 -> "Core_BatchHelper createAndSaveBatches() : batch not written"
        5 -> "Core_BatchHelper createAndSaveBatches() : data points not deleted"
        6 -> "Core_BatchHelper createAndSaveBatches() : "
        7 -> "Core_BatchHelper createBatch() : batch within the size limit"
        8 -> "Core_BatchHelper createBatch() : one data point exceeds the size limit"
        9 -> "Core_BatchHelper createBatch() : batch too large, shrinking it"
        10 -> "Core_BatchHelper createBatch() : integrated modules not added"
        else -> "Core_BatchHelper createBatch() : adding the data points"
    }
}
