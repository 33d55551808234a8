// Stands in for the Usercentrics SDK's cache of the banner's views and their handles (not served
// by any registry).
package cache

import kotlinx.coroutines.DisposableHandle

class FirstStartupServiceLazy(capacity: Int) {
    val entries = LinkedHashMap<Any, Any>(capacity)
    val primaryGroups = LinkedHashMap<Any, Map<Any, DisposableHandle>>()
    val secondaryGroups = LinkedHashMap<Any, Map<Any, DisposableHandle>>()
}
