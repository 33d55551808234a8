// Stand-in for the MoEngage SDK's global state flag that its authorization retries read (not
// served): true while the SDK may schedule work, set by nothing here.
package ui

object ProductCellImageRenderer {
    @JvmField
    var sdkState: Boolean = false
}
