// Stand-in for the MoEngage SDK's initialisation handler (not served); its log messages only name it.
package app.core.messages

class InitialisationHandler
