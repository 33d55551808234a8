/*
 * Chooses the deep-link destination at startup and hands it to the view model. run uses the raw
 * deeplink string when one is given and parses it locally; otherwise it asks the view model to
 * resolve one from the uri, source and medium. The result is wrapped in LoginCallbacks and passed
 * to runWithCallback. Parsing splits on "/" and reads only the first two segments: the first is
 * the host, which most types carry as their value, and the second picks the type.
 */
package app.startup2

import android.net.Uri
import app.login3.LoginCallbacks
import app.navigation.DeepLinkData
import app.navigation.DeepLinkHostTypes
import app.navigation.DeepLinkType

class DeeplinkRouteResolver(
    private val deeplink: String?,
    private val store: StartupViewModel,
    private val uri: Uri?,
    private val source: String,
    private val medium: String
) {
    suspend fun run() {
        val resolvedDeepLink = if (deeplink != null) parseDeepLink(deeplink) else
            store.resolveDeepLink(uri, source, medium)

        store.runWithCallback(LoginCallbacks(resolvedDeepLink, 12))
    }

    /** Converts a raw deep-link string into a [DeepLinkData] model. */
    private fun parseDeepLink(link: String): DeepLinkData {
        // Segments after the second are ignored. An empty string splits into one empty segment, so
        // it takes the Main fallback below.
        val deeplinkDataValues = link.split("/")
        val host = deeplinkDataValues[0]

        // A link without a "/" has no type element, so it falls back to Main.
        if (deeplinkDataValues.size < 2) return DeepLinkData(
            deepLink = DeepLinkType.Main,
            value = ""
        )
        val type = DeepLinkHostTypes.parse(deeplinkDataValues[1])

        // A basket host takes precedence over the parsed link type.
        val isBasket = DeepLinkHostTypes.parse(host) == DeepLinkHostTypes.Basket
        // This check runs after the type is parsed but before it is used, so a host that parses as
        // Basket wins whatever the second segment says.
        if (isBasket) return DeepLinkData(
            deepLink = DeepLinkType.Basket, value = host
        )

               // Types that point at a specific item keep the host as their value, while
               // ContactTray, Concierge, Appointments and Services carry an empty value.
               return when (type) {
                   DeepLinkHostTypes.Category,
                   DeepLinkHostTypes.Brand ->
                       DeepLinkData(
                           deepLink = DeepLinkType.Category,
                           value = host)

                   DeepLinkHostTypes.Product ->
                       DeepLinkData(
                           deepLink = DeepLinkType.Product,
                           value = host)

                   DeepLinkHostTypes.Contact ->
                       DeepLinkData(
                           deepLink = DeepLinkType.ContactTray,
                           value = ""
                       )
                   DeepLinkHostTypes.Concierge ->
                       DeepLinkData(deepLink = DeepLinkType.Concierge, value = "")

                   DeepLinkHostTypes.AppointmentsTab ->
                       DeepLinkData(
                           deepLink = DeepLinkType.Appointments,
                           value = "")

                   DeepLinkHostTypes.Services ->
                       DeepLinkData(
                           deepLink = DeepLinkType.Services,
                           value = "")

                   // WebView links open the TabBar destination and pass the host as the value.
                   DeepLinkHostTypes.WebView ->
                       DeepLinkData(
                           deepLink =
                           DeepLinkType.TabBar,
                           value = host
                       )
                   DeepLinkHostTypes.BlogCategory -> DeepLinkData(
                       deepLink = DeepLinkType.BlogCategory,  value = host
                   )

                   DeepLinkHostTypes.Blog -> DeepLinkData(
                       deepLink = DeepLinkType.Blog, value = host
                   )

                   else -> DeepLinkData(
                       deepLink = DeepLinkType.Main, value = ""
                   )
               }

    }
}
