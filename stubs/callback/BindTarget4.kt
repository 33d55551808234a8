// Stands in for Channel.io's four-value bind target (the SDK is not served): what a binder hands
// its results to. Only the member the chat title binder calls.
package callback

fun interface BindTarget4 {
    fun accept(first: Any?, second: Any?, third: Any?, fourth: Any?)
}
