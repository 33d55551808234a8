/*
 * Links the app's push handling to the MoEngage Firebase and push helpers, and builds product
 * attributes for an EventProperties. Payload handling passes the data straight to MoEPushHelper
 * and logs any failure. Payload detection returns false and token registration does nothing while
 * companyId is empty. Token registration also needs a primary SDK instance in SdkInstanceRegistry
 * before the token reaches MoEFireBaseHelper.
 */
package analytics

import android.app.Application
import app.fcm.PushLogMessage
import app.logging.SdkLogger
import com.moengage.firebase.MoEFireBaseHelper
import events.EventProperties
import pushhelper.MoEPushHelper
import sdk.instances.SdkInstanceRegistry
import java.math.RoundingMode

object PushBridge {

    internal var companyId: String = ""

    /**
     * Unlike the other entry points, this does not check companyId. An exception from the helper
     * is caught and logged, not rethrown.
     */
    fun handlePushPayload(application: Application, data: Map<String, Any>) {
        val fireBaseHelper = MoEFireBaseHelper.getInstance()
        val context = application.applicationContext
        try {
            MoEPushHelper.getInstance().handlePushPayload(context, data)
        } catch (e: Exception) {
            SdkLogger.print(1, e, message = PushLogMessage(fireBaseHelper, 0))
        }
    }

    fun isMoEngagePayload(data: Map<String, Any>): Boolean {
        if (companyId.isEmpty()) {
            return false
        }
        return try {
            // This is true only when the "push_from" value equals the string "moengage". A value
            // of any other type compares unequal and gives false.
            data.containsKey("push_from") && "moengage" == data["push_from"]
        } catch (e: Throwable) {
            SdkLogger.print(1, e) { "PushBase_8.3.0_MoEPushHelper isFromMoEngagePlatform() : " }
            false
        }

    }

    fun registerPushToken(application: Application, token: String) {
        if (companyId.isEmpty()) {
            return
        }
        val fireBaseHelper = MoEFireBaseHelper.getInstance()
        val context = application.applicationContext
        // This picks the first registry value whose meta marks it primary.
        val sdkInstance = SdkInstanceRegistry.instances.values.firstOrNull { it.meta.isPrimaryInstance }
        // With no default SDK instance the token is not registered. The call logs and returns.
        if (sdkInstance == null) {
            SdkLogger.print(0, message = PushLogMessage(fireBaseHelper, 1))
            return
        }
        fireBaseHelper.passPushToken(context, token)
    }

    internal fun buildProductParams(
        product: ProductAnalyticItem,
        currency: String? = null,
        selectedShippingCountry: String? = null,
        preOrderSkuType: String? = null,
    ) = EventProperties(14, false).apply {
        addAttribute(product.product.id, "product_id")
        addAttribute(product.product.productName, "product_name")
        addAttribute(product.variation?.name, "item_variant")
        addAttribute(currency, "currency")
        addAttribute(1, "quantity")
        // Prices are cut to two decimals toward zero, so 12.349 becomes 12.34 and -1.239 becomes
        // -1.23. quantity is always sent as 1, whatever the item holds.
        addAttribute(product.price.setScale(2, RoundingMode.DOWN).toDouble(), "global_currency_price")
        addAttribute(selectedShippingCountry, "shipping_country")
        addAttribute(product.variation?.id, "variation_id")
        addAttribute(product.price.setScale(2, RoundingMode.DOWN).toDouble(), "variation_price")
        addAttribute(preOrderSkuType, "selling_plan_id")
    }
}
