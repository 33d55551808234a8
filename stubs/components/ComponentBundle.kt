// Stands in for the Usercentrics SDK's bundle of three parts (not served by any registry): a part the service locator builds; it keeps what it is given.
package components

class ComponentBundle(
    val first: Any?,
    val second: Any?,
    val third: Any?,
)
