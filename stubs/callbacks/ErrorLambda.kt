// Stands in for the Usercentrics SDK's failure callback of a disclosure request (not served by any
// registry): hands the failure on.
package callbacks

class ErrorLambda(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onError(error)
}
