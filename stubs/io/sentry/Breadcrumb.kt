package io.sentry

/* Stand-in for the Sentry SDK's breadcrumb (io.sentry.Breadcrumb; the SDK isn't in the build, see
 * the README): a trail entry with its type, category, message and data. */
class Breadcrumb {
    var type: String? = null
    var category: String? = null
    var message: String? = null
    val data: MutableMap<String, Any?> = LinkedHashMap()

    fun setData(key: String, value: Any?) {
        data[key] = value
    }
}
