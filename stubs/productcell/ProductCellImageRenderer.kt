// Stand-in for the MoEngage SDK's global state (not served): whether debug logging is on for the
// whole process.
package productcell

object ProductCellImageRenderer {
    @Volatile
    var debugEnabled: Boolean = false
}
