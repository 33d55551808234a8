package app.navigation

/**
 * The host part of a link in the app's own scheme (`scheme://products/123`), which names the kind of
 * destination.
 */
enum class DeepLinkHostTypes(val host: String) {
    Collections("collections"),
    Collection("collection"),
    Category("category"),
    Products("products"),
    Product("product"),
    Blogs("blogs"),
    Blog("blog"),
    BlogCategory("blogcategory"),
    Concierge("concierge"),
    Appointments("appointments"),
    AppointmentsTab("appointmentstab"),
    Services("services"),
    ContactTray("contacttray"),
    Contact("contact"),
    TabBar("tabbar"),
    Calendar("calendar"),
    Subscriptions("subscriptions"),
    Basket("basket"),
    Brand("brand"),
    WebView("webview"),
    ;

    companion object {
        /** The host type of [host], ignoring case, or null when the host is none of them. */
        fun fromHost(host: String?): DeepLinkHostTypes? = entries.firstOrNull { it.host.equals(host, ignoreCase = true) }

        fun parse(value: String?): DeepLinkHostTypes? = fromHost(value)
    }
}
