/*
 * Lists the kinds of tab bar entry a config can name, each tied to a fixed string.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TabBarItemType {
    /**
     * Each SerialName is the exact text matched on decode and written on encode, so Kotlin names
     * may differ from it.
     */
    @SerialName("home")
    Home,
    @SerialName("discover")
    Discover,
    @SerialName("basket")
    Basket,
    @SerialName("blog")
    Blog,
    @SerialName("brands")
    Brands,
    @SerialName("bookmarks")
    Bookmarks,
    @SerialName("account")
    Account,
    @SerialName("secondaryHomepage")
    SecondaryHomepage,
    @SerialName("storekey")
    StoreKey,
    @SerialName("calendar")
    Calendar,
    @SerialName("concierge")
    Concierge,
    @SerialName("story")
    Story,
    @SerialName("webview")
    WebView,
    @SerialName("smartSearch")
    SmartSearch,
    @SerialName("page")
    Page
}
