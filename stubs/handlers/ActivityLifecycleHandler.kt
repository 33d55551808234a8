// Stand-in for the MoEngage SDK's activity lifecycle handler (not served): the count of started
// activities that its log messages read.
package handlers

class ActivityLifecycleHandler {
    var activityCount: Int = 0
}
