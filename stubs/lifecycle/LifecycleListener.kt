// Stands in for the Usercentrics SDK's app lifecycle listener (not served by any registry): a part the service locator builds; it keeps what it is given.
package lifecycle

class LifecycleListener(
    val callback: Any?,
)
