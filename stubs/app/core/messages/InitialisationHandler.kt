// Stand-in for the MoEngage SDK's initialisation handler (not served); its log messages only name it.
package app.core.messages

class InitialisationHandler {
    /** Held while an instance is set up, so two initialisations cannot register at once. */
    @JvmField
    val lock = Any()
}
