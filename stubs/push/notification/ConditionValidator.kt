// Stand-in for the MoEngage push module's display-condition validator (not served); its log
// messages only name it.
package push.notification

internal class ConditionValidator
