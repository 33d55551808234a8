// Stand-in for the Renberix analytics SDK's event model (not served): a metric and its properties.
package com.renberix.analytics.model

class Event(val metric: String) {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    constructor(metric: EventMetric) : this(metric.metricName)

    fun setProperty(key: String, value: Any?): Event {
        properties[key] = value
        return this
    }
}

enum class EventMetric(val metricName: String) {
    ADDED_TO_CART("Added to Cart"),
}
