// Stand-in for the MoEngage push module's notification action handler (not served); its log
// messages only name it.
package pushbase.action

class ActionHandler2
