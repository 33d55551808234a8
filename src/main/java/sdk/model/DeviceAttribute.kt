/*
 * Carries either a name/value pair or a tag name with a formatted message. The constructor chosen
 * fixes kind, which only decides the string form.
 */
package sdk.model

import logging.TagSource

internal class DeviceAttribute {
    // 0: name/value device attribute, 1: tagged formatted message
    val kind: Int
    var name: String? = null
    var value: String? = null

    /**
     * Leaves name and value null, so toString prints "<null>: null".
     */
    constructor() {
        kind = 1
    }

    constructor(name: String, value: String) {
        kind = 0
        this.name = name
        this.value = value
    }

    constructor(key: TagSource, format: String, vararg parameters: Any?) {
        kind = 1
        this.name = key.tagName()
        this.value = String.format(format, *parameters)
    }

    override fun toString() = when (kind) {
        0 -> "DeviceAttribute(name='$name', value='$value')"
        else -> "<$name>: $value"
    }
}
