package callback

/** Told when an action (such as subscribing to a restock notification) has succeeded. */
fun interface SuccessCallback {
    fun onSuccess()
}
