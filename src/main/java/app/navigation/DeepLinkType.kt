package app.navigation

/**
 * The destinations a deep link can open; MainActivity receives one as its "DEEP_LINK_TYPE" extra.
 * The order is the one the ordinal tables (app.main.TabBarSwitchMaps) are built on.
 */
enum class DeepLinkType {
    Product,
    Main,
    Category,
    CategoryHandle,
    Blog,
    Search,
    Basket,
    Appointments,
    Services,
    Calendar,
    BlogCategory,
    SubscriptionManagement,
    Concierge,
    WebView,
    ContactTray,
    TabBar,
}
