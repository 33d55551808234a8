// Stand-in for the Consumer interface of the RxJava copy that the Channel.io SDK bundles (not served
// under this name): the global error handler that the application hands it at start is one.
package config

interface ConfigLoaded {
    fun handleValue(value: Any?)
}
