// Whether a class is on the class path (the Usercentrics SDK checks for its predefined UI this way).
package probes

object ClassPresence {
    fun isPresent(name: String): Boolean =
        try {
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
