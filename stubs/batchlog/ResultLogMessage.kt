// Stand-in for the MoEngage SDK's log lines of a batch result (not served).
package batchlog

class ResultLogMessage(private val id: Int, @Suppress("UNUSED_PARAMETER") owner: Any?, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        16 -> "Core_BatchHelper createAndSaveBatches() : deleting oversized data points: $value"
        else -> "Core_BatchHelper createBatch() : integrated modules: $value"
    }
}
