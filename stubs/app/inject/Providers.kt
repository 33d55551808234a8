// Stands in for the providers of the Zendesk messaging SDK's generated object graph (the SDK is
// not served): only the members the input box files call.
package app.inject

/** Hands out an instance of what it provides. */
fun interface Provider {
    fun get(): Any?
}

/** Provides one instance given up front. */
class ProviderWrapper(@JvmField val value: Any?) : Provider {
    override fun get(): Any? = value
}

/** Asks its source once and hands the same instance out after that. */
class SingleProvider(private val source: Provider) : Provider {
    private var instance: Any? = null
    private var made = false

    @Synchronized
    override fun get(): Any? {
        if (!made) {
            instance = source.get()
            made = true
        }
        return instance
    }
}
