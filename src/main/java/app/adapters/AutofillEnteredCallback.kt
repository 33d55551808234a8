package app.adapters

/**
 * Calls notifyViewEntered on the system autofill service with the given bounds.
 */
class AutofillEnteredCallback(val holder: Any?, val viewId: Int) :
  (Any?, Any?, Any?, Any?) -> Any? {

  // Compose UI's autofill callback (notifyViewEntered on the system autofill service with the
  // node's bounds), a library internal: its body is kept in AutofillEnteredCallbackLibraryCopies.kt
  // (out of the build); nothing in the app builds this class.
  override fun invoke(
    left: Any?,
    top: Any?,
    right: Any?,
    bottom: Any?,
  ): Any? = throw IllegalArgumentException("autofill")
}
