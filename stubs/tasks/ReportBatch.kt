// Stand-in for the MoEngage SDK's report batch (not served): the data points, the meta and the
// identifiers one batch carries.
package tasks

class ReportBatch(val dataPoints: List<*>, val meta: Any?, val identifiers: Any?)
