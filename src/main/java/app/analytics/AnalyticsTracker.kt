/*
 * Fans app events (basket changes, searches, sign-up, screen views, checkout, wishlist and store
 * settings) out to several analytics and messaging SDKs. Each method first gathers shared context
 * from analyticsHelpers and vennConfig, such as the product, currency, source, advertising id and
 * customer, and then calls each SDK in a fixed order. Firebase is reached through the nullable
 * FirebaseEvents.firebaseAnalytics. Each other SDK is reached only when its static key on a
 * companion (for example AdjustEvents.adjustKey or PushBridge.companyId) is non-empty or, for
 * AttentiveTracking, when its config is non-null. Product events send nothing when the product
 * lookup fails, and push events are queued as a TrackEventTask on
 * SdkInstanceManager.defaultInstance. Only the try blocks in the InsiderProducts sections and in
 * updateStoreLocale catch anything; elsewhere an exception from one SDK call stops every call
 * after it.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.AdjustEvents
import analytics.ProductAnalytics
import analytics.AttentiveTracking
import analytics.FacebookEvents
import analytics.FirebaseEvents
import analytics.InsiderProducts
import analytics.PushNotificationBuilder
import analytics.PushBridge
import analytics.AnalyticsTracker2
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import attentiveevents.AddToCartEventBuilder
import attentiveevents.AddToCartRecord
import attentiveevents.CartItem
import attentiveitems.CartItemBuilder
import attentiveprice.ItemPrice
import attentive.AttentiveEventTracker
import attributetypes.AttributeTypes
import app.analytics2.AnalyticsParams
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.analytics.FirebaseAnalytics
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.EventMetric
import com.pelteno.insider.C_2
import com.pelteno.insider.i_2
import config.VennConfig
import exponeaevents.DorsalinEvents
import helpers.AnalyticsHelpers
import insidercart.CartRegistry
import insiderlogging.InsiderLogs
import insidertasks.InsiderTask
import attentiveprice.Amount
import moengagecore.CoreControllers
import core.SdkInstanceManager
import tasks.BackgroundJob
import moengagemessages.LogMessages
import events.EventProperties
import moengagesdk.UserAttribute
import events.TrackEventTask
import ometriaaccess.TordanixAccess
import ometriaevents.TordanixEventType
import userattributes.UserAttributes
import java.util.Currency
import kotlinx.coroutines.flow.MutableSharedFlow
import com.dorravex.model.api.WishlistItem

// Sends each app event to every analytics SDK that has been configured.
class AnalyticsTracker(
    val context: Context,
    val vennConfig: VennConfig,
    val analyticsHelpers: AnalyticsHelpers,
    val vennFirebase: FirebaseEvents,
    val dorraVexFlyer: ProductAnalytics,
    val vennMoEngage: PushBridge,
    val vennAdjust: AdjustEvents,
    val vennFacebook: FacebookEvents,
    val vennTordanix: AnalyticsTracker2,
    val vennRenberix: PushNotificationBuilder,
    val vennAttentive: AttentiveTracking,
    val vennBloomreach: AnalyticsParams,
    val vennInsider: InsiderProducts
) {

    /** The messages of errors that stop the app's start, for the splash screen. */
    val startupErrorFlow = MutableSharedFlow<String>()

    /**
     * Reports an upsell added to the basket. Firebase gets two events per call: a custom
     * "added_upsell_to_basket" product bundle and the standard ADD_TO_CART item bundle. The other
     * SDKs each get the custom event name, and variantId travels as the selling plan or variant in
     * every payload. Nothing is sent if the product cannot be found.
     */
    fun trackAddUpsellToBasket(productId: String, variationId: String, variantId: String?) {
        // All context is read before the null check on product, so these helper calls still run
        // when findProduct returns null and nothing is sent.
        val infoConfig = vennConfig.getInfoConfig()
        val product = analyticsHelpers.findProduct(infoConfig, productId, variationId = variationId)
        val currency = analyticsHelpers.currency(vennConfig.getInfoConfig())
        val source = analyticsHelpers.getSource()
        val advertisingId = analyticsHelpers.getAdvertisingId()
        val customer = analyticsHelpers.getCustomer()

        product?.let {
            val params = vennFirebase.buildProductBundle(it, shippingCountry = source, sellingPlanId = variantId)
            // The quantity is always 1 here because the method has no quantity parameter.
            params.putInt("quantity", 1)
            FirebaseEvents.firebaseAnalytics?.logEvent("added_upsell_to_basket", params)

            // The item bundle is built from currency, advertising id and customer rather than
            // source, so it differs in content from the custom bundle above.
            val itemParams = vennFirebase.buildItemBundle(it, currency, advertisingId, customer)
            FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, itemParams)

            // AppsFlyer is used only when ProductAnalytics.storedValue is non-empty. The currency
            // argument is null here, so only the product and variantId shape the parameters.
            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = ProductAnalytics.buildProductParams(it, null, variantId)
                AppsFlyerLib.getInstance().logEvent(context, "added_upsell_to_basket", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                val properties = AnalyticsParams.buildAnalyticsParams(it, variantId)
                DorsalinEvents.track(properties, Dorsalin, null, "added_upsell_to_basket")
            }

            // When defaultInstance is null the event is dropped rather than queued for later. The
            // BackgroundJob wraps a TrackEventTask that carries the same event name as Firebase.
            if (PushBridge.companyId.isNotEmpty()) {
                val properties = vennMoEngage.buildProductParams(it, currency, source, variantId)
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "added_upsell_to_basket", properties))
                    )
                }
            }

            // Adjust gets an event built from the AnalyticsEvent constant together with product,
            // currency, source and variantId.
            if (AdjustEvents.adjustKey.isNotEmpty()) {
                Adjust.trackEvent(
                    vennAdjust.createAdjustEvent(AnalyticsEvent.ADDED_UPSELL_TO_BASKET, it, currency, source, variantId)
                )
            }
        }
    }

    /**
     * Reports a product added to the bag. basketItems is the full basket after the change, used to
     * send the updated basket state to Tordanix.
     */
    fun trackAddToBag(
        productId: String,
        variationId: String,
        variantId: String?,
        basketItems: List<*>
    ) {
        // Reports one unit of a product added to the bag. In addition to the per-product events,
        // the whole basket after the change goes to vennTordanix.
        val infoConfig = vennConfig.getInfoConfig()
        val product = analyticsHelpers.findProduct(infoConfig, productId, variationId = variationId)
        val currency = analyticsHelpers.currency(vennConfig.getInfoConfig())
        val source = analyticsHelpers.getSource()
        val advertisingId = analyticsHelpers.getAdvertisingId()
        val customer = analyticsHelpers.getCustomer()
        // The raw basketItems list is turned into the basket form used only by trackBasketUpdated.
        // Like the other lookups, this runs even when product is null.
        val basket = analyticsHelpers.buildBasketItems(vennConfig.getInfoConfig(), basketItems)

        product?.let {
            val params = vennFirebase.buildProductBundle(it, shippingCountry = source, sellingPlanId = variantId)
            params.putInt("quantity", 1)
            FirebaseEvents.firebaseAnalytics?.logEvent("added_product_to_bag", params)

            val itemParams = vennFirebase.buildItemBundle(it, currency, advertisingId, customer)
            FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, itemParams)

            // The price is read once and reused as the FacebookEvents value and as the cart item
            // amount sent to AttentiveEventTracker.
            val price = it.price
            // FacebookEvents needs both a non-empty appId and a non-null logger; if either is
            // missing, this step is skipped without error.
            if (FacebookEvents.appId.isNotEmpty()) {
                val facebookParams = vennFacebook.buildProductBundle(it, currency)
                val logger = FacebookEvents.logger
                if (logger != null) {
                    logger.logEvent("removed_bookmarked_product", price.toDouble(), facebookParams)
                }
            }

            // Tordanix receives the whole basket rather than the single product, so it sees the
            // basket as it stands after the change.
            vennTordanix.trackBasketUpdated(currency, basket)

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = ProductAnalytics.buildProductParams(it, null, variantId)
                AppsFlyerLib.getInstance().logEvent(context, "added_product_to_bag", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                // DorsalinEvents gets the event name "cart_update" on both add and remove, so the
                // properties from buildAnalyticsParams are what tell the two cases apart.
                DorsalinEvents.track(AnalyticsParams.buildAnalyticsParams(it, variantId), Dorsalin, null, "cart_update")
            }

            // Renberix is gated on PushNotificationBuilder.companyId and receives a typed event,
            // EventMetric.ADDED_TO_CART, rather than a custom name.
            if (PushNotificationBuilder.companyId.isNotEmpty()) {
                val event = vennRenberix.buildProductEvent(eventType = EventMetric.ADDED_TO_CART, product = it, currency = currency)
                Renberix.createEvent(event)
            }

            if (PushBridge.companyId.isNotEmpty()) {
                val properties = vennMoEngage.buildProductParams(it, currency, source, variantId)
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "added_product_to_bag", properties))
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                Adjust.trackEvent(
                    vennAdjust.createAdjustEvent(AnalyticsEvent.ADDED_PRODUCT_TO_BAG, it, currency, source, variantId)
                )
            }

            // Currency.getInstance accepts only ISO 4217 codes; any other value throws
            // IllegalArgumentException here. Nothing catches it, so the InsiderProducts step after
            // it does not run.
            if (AttentiveTracking.attentiveConfig != null) {
                val itemPrice = ItemPrice(Amount(price, Currency.getInstance(currency)))
                // The cart item carries the product id, the variation id when there is one, and
                // the price in the basket currency.
                val itemBuilder = CartItemBuilder(it.product.id, it.variation?.id, itemPrice)
                val item = CartItem(itemBuilder)
                val eventBuilder = AddToCartEventBuilder()
                eventBuilder.items = ArrayList()
                // The event ends up holding exactly this one item, the product just added, and not
                // the whole basket.
                eventBuilder.items = listOf(item)
                AttentiveEventTracker.getInstance().record(AddToCartRecord(eventBuilder))
            }

            if (InsiderProducts.insiderKey.isNotEmpty()) {
                // The product built by vennInsider.createInsiderProduct with the currency is
                // passed to i_2.c.e. No try surrounds this call, unlike the InsiderProducts blocks
                // in the remove and screen-view paths.
                i_2.c.e(vennInsider.createInsiderProduct(it, currency))
            }
        }
    }

    /**
     * Reports a product removed from the bag. limit becomes the quantity only on Firebase's
     * REMOVE_FROM_CART item event; the other SDKs get the product without a quantity. No variant
     * id is passed to any of them.
     */
    fun trackRemoveFromBag(
        limit: Int,
        productId: String,
        variationId: String,
        basketItems: List<*>
    ) {
        val product = analyticsHelpers.findProduct(vennConfig.getInfoConfig(), productId, variationId = variationId)
        val currency = analyticsHelpers.currency(vennConfig.getInfoConfig())
        val source = analyticsHelpers.getSource()
        val advertisingId = analyticsHelpers.getAdvertisingId()
        val customer = analyticsHelpers.getCustomer()
        val basket = analyticsHelpers.buildBasketItems(vennConfig.getInfoConfig(), basketItems)

        product?.let {
            // No sellingPlanId is given here, unlike the add paths, and this custom bundle carries
            // no quantity.
            val params = vennFirebase.buildProductBundle(it, shippingCountry = source)
            FirebaseEvents.firebaseAnalytics?.logEvent("removed_product_from_bag", params)

            // apply adds the removed amount to the item bundle. For example, limit 2 sends
            // quantity 2 alongside the item fields.
            val itemParams =
                vennFirebase.buildItemBundle(it, currency, advertisingId, customer).apply {
                    putInt("quantity", limit)
                }
            FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, itemParams)

            // The basket after the removal goes to vennTordanix exactly as in trackAddToBag, so
            // both paths report the full basket state.
            vennTordanix.trackBasketUpdated(currency, basket)

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = ProductAnalytics.buildProductParams(it, null, null)
                AppsFlyerLib.getInstance().logEvent(context, "removed_product_from_bag", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                DorsalinEvents.track(AnalyticsParams.buildAnalyticsParams(it, null), Dorsalin, null, "cart_update")
            }

            if (PushBridge.companyId.isNotEmpty()) {
                val properties = vennMoEngage.buildProductParams(it, currency, source)
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "removed_product_from_bag", properties))
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                Adjust.trackEvent(vennAdjust.createAdjustEvent(AnalyticsEvent.ADDED_PRODUCT_TO_BAG, it, currency, source))
            }

            // The cart entry is removed by product id alone, so the variation plays no part.
            // Exceptions from CartRegistry.remove are passed to core.l, and those from reading
            // i_2.c, insider.k() or insider.a are passed to insider.a.l, so an Exception here does
            // not leave the method unless a handler throws.
            if (InsiderProducts.insiderKey.isNotEmpty()) {
                val insider = i_2.c
                val id = it.product.id
                try {
                    if (insider.k()) {
                        val core = insider.a
                        try {
                            CartRegistry.remove(core.g, id)
                        } catch (e: Exception) {
                            core.l(e)
                        }
                    }
                } catch (e: Exception) {
                    insider.a.l(e)
                }
            }
        }
    }

    /**
     * Reports a removed restock notification, with handle used as the variation id in the lookup.
     * No currency or source is read, so each payload is built from the product alone.
     */
    fun trackRemoveRestockNotification(productId: String, handle: String?) {
        val config = vennConfig.getInfoConfig()
        val product = analyticsHelpers.findProduct(config, productId, variationId = handle)

        product?.let {
            val params = vennFirebase.buildProductBundle(it)
            FirebaseEvents.firebaseAnalytics?.logEvent("removed_restock_notification", params)

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = ProductAnalytics.buildProductParams(it, null, null)
                AppsFlyerLib.getInstance().logEvent(context, "removed_restock_notification", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                val properties = AnalyticsParams.buildAnalyticsParams(it, null)
                DorsalinEvents.track(properties, Dorsalin, null, "removed_restock_notification")
            }

            // Renberix gets a named event here rather than an EventMetric type, since no metric
            // constant is used for this event.
            if (PushNotificationBuilder.companyId.isNotEmpty()) {
                val event = vennRenberix.buildProductEvent(
                    name = "removed_restock_notification",
                    product = it,
                    currency = ""
                )
                Renberix.createEvent(event)
            }

            if (PushBridge.companyId.isNotEmpty()) {
                // The push properties are built from the product only, and every optional argument
                // is left at its default.
                val properties = vennMoEngage.buildProductParams(it)
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "removed_restock_notification", properties))
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                // The Adjust event is built from the AnalyticsEvent constant and the product, with
                // no currency or source.
                Adjust.trackEvent(vennAdjust.createAdjustEvent(AnalyticsEvent.REMOVED_RESTOCK_NOTIFICATION, it))
            }
        }
    }

    /**
     * eventName is passed to findProduct in the position other methods use for the product id, and
     * handle goes in the third position. The product must therefore be found by these two values
     * for anything to be sent.
     */
    fun trackViewedShoppableInstagramProduct(eventName: String?, handle: String?) {
        val config = vennConfig.getInfoConfig()
        val product = analyticsHelpers.findProduct(config, eventName, handle)
        val currency = analyticsHelpers.currency(vennConfig.getInfoConfig())

        product?.let {
            // The currency is the second argument to buildProductBundle here, and the shipping
            // country is not set.
            val params = vennFirebase.buildProductBundle(it, currency)
            FirebaseEvents.firebaseAnalytics?.logEvent("viewed_shoppable_instagram_product", params)

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = ProductAnalytics.buildProductParams(it, currency, null)
                AppsFlyerLib.getInstance().logEvent(context, "viewed_shoppable_instagram_product", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                val properties = AnalyticsParams.buildAnalyticsParams(it, null)
                DorsalinEvents.track(properties, Dorsalin, null, "viewed_shoppable_instagram_product")
            }

            if (PushBridge.companyId.isNotEmpty()) {
                val properties = vennMoEngage.buildProductParams(it, currency)
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob(
                            "TRACK_EVENT",
                            false,
                            TrackEventTask(instance, context, "viewed_shoppable_instagram_product", properties)
                        )
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                Adjust.trackEvent(
                    vennAdjust.createAdjustEvent(AnalyticsEvent.VIEWED_SHOPPABLE_INSTAGRAM_PRODUCT, it, currency)
                )
            }
        }
    }

    /**
     * An empty screenName sends nothing to any SDK. Otherwise Firebase always gets SCREEN_VIEW,
     * and the other SDKs each get their own screen event when their keys are set.
     */
    fun trackScreenView(screenName: String) {
        if (screenName.isNotEmpty()) {
            FirebaseEvents.firebaseAnalytics?.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
            )

            // The gate is the static companyId on AnalyticsTracker2, which is vennTordanix's type,
            // yet the events go through TordanixAccess.instance() directly rather than through
            // vennTordanix.
            if (AnalyticsTracker2.companyId.isNotEmpty()) {
                // Tordanix has dedicated event types for home, basket and product list; every other
                // screen name falls through to a generic screen-viewed event that carries the name
                // as "page".
                when (screenName) {
                    "home" -> TordanixAccess.instance().trackEvent(TordanixEventType.HOME_SCREEN_VIEWED, null)
                    "basket" -> TordanixAccess.instance().trackEvent(TordanixEventType.BASKET_VIEWED, null)
                    "productList" -> {
                        val tordanix = TordanixAccess.instance()
                        // The listing attributes are always an empty map, so
                        // PRODUCT_LISTING_VIEWED carries only the key with no attribute values.
                        val listingAttributes = emptyMap<String, Any>()
                        val data = LinkedHashMap<String, Any>()
                        data["listingAttributes"] = listingAttributes
                        tordanix.trackEvent(TordanixEventType.PRODUCT_LISTING_VIEWED, data)
                    }
                    else -> {
                        // For example, screenName "account" sends SCREEN_VIEWED with data
                        // {extra={}, page="account"}. LinkedHashMap keeps that insertion order,
                        // while "home" and "basket" send their event types with null data.
                        val tordanix = TordanixAccess.instance()
                        val additionalInfo = emptyMap<String, Any>()
                        val data = LinkedHashMap<String, Any>()
                        data["extra"] = additionalInfo
                        data["page"] = screenName
                        tordanix.trackEvent(TordanixEventType.SCREEN_VIEWED, data)
                    }
                }
            }

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                // AppsFlyer and the push SDK both use the event name "loaded_screen" with the
                // screen name under the key "screen".
                val appsFlyerParams = mapOf("screen" to screenName)
                AppsFlyerLib.getInstance().logEvent(context, "loaded_screen", appsFlyerParams)
            }

            if (PushBridge.companyId.isNotEmpty()) {
                val properties = EventProperties(14, false)
                // screenName is the first argument and "screen" the second, which is the same
                // order used below for search_term and customer_id.
                properties.addAttribute(screenName, "screen")
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "loaded_screen", properties))
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                // The Adjust token comes from adjustAppToken for LOADED_SCREEN, and the screen
                // name is attached as a partner parameter.
                val event = AdjustEvent(vennAdjust.adjustAppToken(AnalyticsEvent.LOADED_SCREEN))
                event.addPartnerParameter("screen", screenName)
                Adjust.trackEvent(event)
            }

            // The InsiderProducts step runs only for the "home" screen. Exceptions from core.t are
            // passed to core.l, and those from the outer check are passed to insider.a.l.
            if (InsiderProducts.insiderKey.isNotEmpty() && screenName == "home") {
                val insider = i_2.c
                try {
                    if (insider.k()) {
                        val core = insider.a
                        try {
                            core.t(InsiderTask(10))
                        } catch (e: Exception) {
                            core.l(e)
                        }
                    }
                } catch (e: Exception) {
                    insider.a.l(e)
                }
            }
        }
    }

    /**
     * Reports a search with no results. A null value sends nothing, although the advertising id is
     * still read first.
     */
    fun trackSearchFailed(value: String?) {
        val advertisingId = analyticsHelpers.getAdvertisingId()

        value?.let {
            // The advertising id is sent only in its hashed form from vennFirebase.hashSha256,
            // never as the raw value.
            val businessData = hashMapOf(
                "search_term" to it,
                "mobile_ad_id" to vennFirebase.hashSha256(advertisingId)
            )
            // Entries with a null value are dropped and the rest are turned into strings for
            // bundleOf. For example, {search_term="shoes", mobile_ad_id=null} yields a bundle
            // holding only search_term="shoes".
            val sanitizedData = businessData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            val bundle = bundleOf(*sanitizedData.map { (key, v) -> key to v.toString() }.toTypedArray())
            FirebaseEvents.firebaseAnalytics?.logEvent("search_failed", bundle)

            // Only Firebase and Adjust receive a failed search; the other SDKs get nothing.
            if (AdjustEvents.adjustKey.isNotEmpty()) {
                val event = AdjustEvent(vennAdjust.adjustAppToken(AnalyticsEvent.SEARCH_FAILED))
                event.addPartnerParameter("search_term", it)
                Adjust.trackEvent(event)
            }
        }
    }

    /**
     * Firebase receives two SEARCH events per non-null value: the first carries only search_term,
     * and the second carries search_term plus the hashed advertising id built the same way as in
     * trackSearchFailed.
     */
    fun trackSearch(value: String?) {
        val advertisingId = analyticsHelpers.getAdvertisingId()

        value?.let {
            FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SEARCH, bundleOf("search_term" to it))

            val businessData = hashMapOf(
                "search_term" to it,
                "mobile_ad_id" to vennFirebase.hashSha256(advertisingId)
            )
            val sanitizedData = businessData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            val bundle = bundleOf(*sanitizedData.map { (key, v) -> key to v.toString() }.toTypedArray())
            FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = mapOf("search_term" to it)
                AppsFlyerLib.getInstance().logEvent(context, "search", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                // DorsalinEvents gets the term under "search_term" plus data_source "app", which
                // is the same shape used for sign-up and appointments.
                val properties = HashMap<String, Any>()
                properties["search_term"] = it
                properties["data_source"] = "app"
                DorsalinEvents.track(properties, Dorsalin, null, "search")
            }

            if (PushBridge.companyId.isNotEmpty()) {
                val properties = EventProperties(14, false)
                properties.addAttribute(it, "search_term")
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "search", properties))
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                val event = AdjustEvent(vennAdjust.adjustAppToken(AnalyticsEvent.SEARCH))
                event.addPartnerParameter("search_term", it)
                Adjust.trackEvent(event)
            }
        }
    }

    /**
     * Reports a sign-up for the current customer. When getCustomer returns null, nothing is sent
     * to any SDK.
     */
    fun trackSignUp() {
        val customer = analyticsHelpers.getCustomer()
        val advertisingId = analyticsHelpers.getAdvertisingId()

        customer?.let {
            // The customer id appears under "customer_id" in the custom event and under "UserID"
            // in the standard SIGN_UP event below.
            FirebaseEvents.firebaseAnalytics?.logEvent("signed_up", bundleOf("customer_id" to it.id))

            val businessData = hashMapOf(
                "UserID" to it.id,
                "mobile_ad_id" to vennFirebase.hashSha256(advertisingId)
            )
            val sanitizedData = businessData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            val bundle = bundleOf(*sanitizedData.map { (key, v) -> key to v.toString() }.toTypedArray())
            FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)

            if (FacebookEvents.appId.isNotEmpty()) {
                // FacebookEvents gets the customer id in "fb_content" and no value amount.
                val facebookParams = Bundle()
                facebookParams.putString("fb_content", it.id)
                val logger = FacebookEvents.logger
                if (logger != null) {
                    logger.logEvent("signed_up", facebookParams)
                }
            }

            // Tordanix is called without a key check here; any gating is left to the
            // trackCustomerUpdated call.
            vennTordanix.trackProfileIdentified(it)

            if (ProductAnalytics.storedValue.isNotEmpty()) {
                val appsFlyerParams = HashMap<String, Any?>()
                appsFlyerParams["customer_id"] = it.id
                AppsFlyerLib.getInstance().logEvent(context, "signed_up", appsFlyerParams)
            }

            if (AnalyticsParams.defaultSource.isNotEmpty()) {
                val properties = HashMap<String, Any?>()
                properties["customer_id"] = it.id
                properties["data_source"] = "app"
                DorsalinEvents.track(properties, Dorsalin, null, "signed_up")
            }

            if (PushBridge.companyId.isNotEmpty()) {
                val properties = EventProperties(14, false)
                properties.addAttribute(it.id, "customer_id")
                val instance = SdkInstanceManager.defaultInstance
                if (instance != null) {
                    instance.taskHandler.execute(
                        BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "signed_up", properties))
                    )
                }
            }

            if (AdjustEvents.adjustKey.isNotEmpty()) {
                val event = AdjustEvent(vennAdjust.adjustAppToken(AnalyticsEvent.SIGNED_UP))
                event.addPartnerParameter("customer_id", it.id)
                Adjust.trackEvent(event)
            }

            // The three nested try blocks pass an Exception to a different handler depending on
            // where it arises. The inner calls go to insider.h, an Exception from the middle block
            // goes to core.l, and one from reading i_2.c or insider.k() goes to insider.a.l.
            if (InsiderProducts.insiderKey.isNotEmpty()) {
                val insider = i_2.c
                try {
                    if (insider.k()) {
                        val core = insider.a
                        try {
                            try {
                                insider.m("sign_up_confirmation").d()
                                InsiderLogs.record(C_2.signUpConfirmation, 4)
                            } catch (e: Exception) {
                                insider.h(e)
                            }
                        } catch (e: Exception) {
                            core.l(e)
                        }
                    }
                } catch (e: Exception) {
                    insider.a.l(e)
                }
            }
        }
    }

    /**
     * Reports a booked appointment even when type is null. Firebase, the push SDK and Adjust get
     * type unchanged, while the AppsFlyer and DorsalinEvents maps, whose values are non-null Any,
     * get an empty string instead.
     */
    fun trackBookedAppointment(type: String?) {
        FirebaseEvents.firebaseAnalytics?.logEvent("booked_appointment", bundleOf("type" to type))

        if (ProductAnalytics.storedValue.isNotEmpty()) {
            val appsFlyerParams = HashMap<String, Any>()
            appsFlyerParams["appointment_type"] = type ?: ""
            AppsFlyerLib.getInstance().logEvent(context, "booked_appointment", appsFlyerParams)
        }

        if (AnalyticsParams.defaultSource.isNotEmpty()) {
            val properties = HashMap<String, Any>()
            properties["appointment_type"] = type ?: ""
            properties["data_source"] = "app"
            DorsalinEvents.track(properties, Dorsalin, null, "booked_appointment")
        }

        if (PushBridge.companyId.isNotEmpty()) {
            val properties = EventProperties(14, false)
            properties.addAttribute(type, "appointment_type")
            val instance = SdkInstanceManager.defaultInstance
            if (instance != null) {
                instance.taskHandler.execute(
                    BackgroundJob("TRACK_EVENT", false, TrackEventTask(instance, context, "booked_appointment", properties))
                )
            }
        }

        if (AdjustEvents.adjustKey.isNotEmpty()) {
            val event = AdjustEvent(vennAdjust.adjustAppToken(AnalyticsEvent.BOOKED_APPOINTMENT))
            event.addPartnerParameter("appointment_type", type)
            Adjust.trackEvent(event)
        }
    }

    /**
     * Only Firebase receives order views.
     */
    fun trackViewedOrder(orderId: String) {
        FirebaseEvents.firebaseAnalytics?.logEvent("VIEWED_ORDER", bundleOf("order_id" to orderId))
    }

    /** Reports a checkout started for the basket's lines and total. */
    fun trackInitiatedCheckout(items: List<com.dorravex.model.api.BasketItem>, total: java.math.BigDecimal) {
        FirebaseEvents.firebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.BEGIN_CHECKOUT,
            bundleOf(FirebaseAnalytics.Param.VALUE to total.toDouble(), "item_count" to items.size)
        )
    }

    /** Reports the purchase of the basket's lines: the order id, the checkout id and the total. */
    fun trackPurchasedBasket(items: List<com.dorravex.model.api.BasketItem>, total: java.math.BigDecimal, orderId: String, checkoutId: String?) {
        // checkoutId may be null and is then put into the bundle as a null value. The value and
        // item_count follow the same rules as in trackInitiatedCheckout.
        FirebaseEvents.firebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundleOf(
                FirebaseAnalytics.Param.TRANSACTION_ID to orderId,
                FirebaseAnalytics.Param.VALUE to total.toDouble(),
                "checkout_id" to checkoutId,
                "item_count" to items.size
            )
        )
    }

    /**
     * Records store settings. Firebase always gets the store key and URL as user properties, while
     * localeCode goes only to the push SDK as "user_lang_preference".
     */
    fun updateStoreLocale(localeCode: String) {
        val storeKey = vennConfig.getInfoConfig().storeKey
        val storeUrl = vennConfig.getInfoConfig().storeUrl

        FirebaseEvents.firebaseAnalytics?.setUserProperty("storekey", storeKey)
        FirebaseEvents.firebaseAnalytics?.setUserProperty("shopify_instance", storeUrl)

        val currentStoreKey = vennConfig.getInfoConfig().storeKey
        val currentStoreUrl = vennConfig.getInfoConfig().storeUrl

        if (PushBridge.companyId.isNotEmpty()) {
            val instance = SdkInstanceManager.defaultInstance
            if (instance != null) {
                try {
                    // AttributeTypes.detect derives the attribute type from localeCode itself
                    // before the attribute is set through the instance's controller.
                    val attribute = UserAttribute("user_lang_preference", localeCode, AttributeTypes.detect(localeCode))
                    CoreControllers.controllerFor(instance).setUserAttribute(context, attribute)
                } catch (e: Throwable) {
                    // A failure is logged on the instance logger and does not stop the sync step
                    // that follows.
                    instance.logger.log(1, e, message = LogMessages.setAttributeFailed)
                }
            }

            // Sync runs after the attribute attempt whether or not that attempt failed, so any
            // attribute that was set is pushed with it.
            val syncInstance = SdkInstanceManager.defaultInstance
            if (syncInstance != null) {
                try {
                    CoreControllers.controllerFor(syncInstance).syncData(context)
                } catch (e: Throwable) {
                    syncInstance.logger.log(1, e, message = LogMessages.syncFailed)
                }
            }

            // These two calls sit outside the defaultInstance null checks and depend only on
            // PushBridge.companyId being non-empty.
            UserAttributes.trackUserAttribute(context, "storekey", currentStoreKey)
            UserAttributes.trackUserAttribute(context, "myshopify_url", currentStoreUrl)
        }
    }

    /**
     * Wishlist changes reach Firebase only, and a null variationId is put into the bundle as a
     * null value.
     */
    fun addToWishlist(productId: String, variationId: String?) {
        FirebaseEvents.firebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.ADD_TO_WISHLIST,
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to productId, "variation_id" to variationId)
        )
    }

    /**
     * Removal uses the custom event name "removed_bookmarked_product" rather than a standard
     * Firebase event.
     */
    fun removeFromWishlist(productId: String, variationId: String?) {
        FirebaseEvents.firebaseAnalytics?.logEvent(
            "removed_bookmarked_product",
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to productId, "variation_id" to variationId)
        )
    }

    fun trackWishlistViewed(items: List<WishlistItem>) {
        // item_count is the number of wishlist entries passed in, so an empty list is still
        // reported, with 0.
        FirebaseEvents.firebaseAnalytics?.logEvent("viewed_wishlist", bundleOf("item_count" to items.size))
    }

    fun trackLoginSuccess() {
        // Login and logout carry empty bundles, so only the event name is recorded.
        FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.LOGIN, Bundle())
    }

    fun trackLoggedOut() {
        FirebaseEvents.firebaseAnalytics?.logEvent("logged_out", Bundle())
    }

    /** Sends nothing: the product page's own events (screen view, product view) are tracked where they happen. */
    fun track() {
    }

    /** Nothing is sent when the product is not in the product cache. */
    fun trackViewProductEvent(productId: String) {
        val infoConfig = vennConfig.getInfoConfig()
        val product = analyticsHelpers.findProduct(infoConfig, productId, variationId = null) ?: return
        // Currency, advertising id and customer are fetched only after the product is found,
        // unlike the other product methods, which read them first.
        val itemParams = vennFirebase.buildItemBundle(
            product,
            analyticsHelpers.currency(infoConfig),
            analyticsHelpers.getAdvertisingId(),
            analyticsHelpers.getCustomer(),
        )
        FirebaseEvents.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, itemParams)
    }

    fun logViewCollection(categoryId: String, categoryName: String?, categoryHandle: String?) {
        // categoryName and categoryHandle may be null and then go into the bundle as null values,
        // while categoryId is always set.
        FirebaseEvents.firebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM_LIST,
            bundleOf(
                FirebaseAnalytics.Param.ITEM_LIST_ID to categoryId,
                FirebaseAnalytics.Param.ITEM_LIST_NAME to categoryName,
                "category_handle" to categoryHandle,
            )
        )
    }
}
