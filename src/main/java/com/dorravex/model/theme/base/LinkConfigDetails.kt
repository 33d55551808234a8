/*
 * Lists the detail kinds a LinkConfig can name; each constant is serialized under its lower
 * camel-case SerialName string.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LinkConfigDetails(){
    @SerialName("language")
    Language,

    @SerialName("market")
    Market,

    @SerialName("notificationsStatus")
    NotificationsStatus,

    @SerialName("orders")
    Orders
}
