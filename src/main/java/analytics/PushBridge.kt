package analytics

import Jb.s
import Xa.x_2
import android.app.Application
import com.moengage.firebase.MoEFireBaseHelper
import java.math.RoundingMode

/**
 * An empty companyId disables isMoEngagePayload and registerPushToken. handlePushPayload does not
 * check it.
 */
object PushBridge {

    internal var companyId: String = ""

    fun handlePushPayload(application: Application, data: Map<String, Any>) {
        // lazily creates the shared helper instance
        if (MoEFireBaseHelper.b == null) {
            synchronized(MoEFireBaseHelper::class.java) {
                if (MoEFireBaseHelper.b == null) {
                    MoEFireBaseHelper.b = MoEFireBaseHelper(0)
                }
            }
        }
        val fireBaseHelper = MoEFireBaseHelper.b as MoEFireBaseHelper
        val context = application.applicationContext
        try {
            val pushHandler = s.b ?: synchronized(s::class.java) {
                val instance = s.b ?: s(0)
                s.b = instance
                instance
            }
            pushHandler.w(context, data)
        } catch (e: Exception) {
            V9.b_2.C(1, e, null, Fb.a_2(fireBaseHelper, 0), 4)
        }
    }

    fun isMoEngagePayload(data: Map<String, Any>): Boolean {
        if (companyId.isEmpty()) {
            return false
        }
        val pushHelper = Ib.a_2.b ?: synchronized(Ib.a_2::class.java) {
            val instance = Ib.a_2.b ?: Ib.a_2(0)
            Ib.a_2.b = instance
            instance
        }
        return try {
            // This is true only when push_from equals exactly "moengage".
            data.containsKey("push_from") && "moengage" == data["push_from"]
        } catch (e: Throwable) {
            V9.b_2.C(1, e, null, Ca.c_2(pushHelper, 5), 4)
            false
        }

    }

    fun registerPushToken(application: Application, token: String) {
        if (companyId.isEmpty()) {
            return
        }
        // lazily creates the shared helper instance
        if (MoEFireBaseHelper.b == null) {
            synchronized(MoEFireBaseHelper::class.java) {
                if (MoEFireBaseHelper.b == null) {
                    MoEFireBaseHelper.b = MoEFireBaseHelper(0)
                }
            }
        }
        val fireBaseHelper = MoEFireBaseHelper.b as MoEFireBaseHelper
        val context = application.applicationContext
        val firebaseApp: x_2? = za.m.c
        // With no x_2 instance the token is not registered. The call logs and returns.
        if (firebaseApp == null) {
            V9.b_2.C(0, null, null, Fb.a_2(fireBaseHelper, 1), 7)
            return
        }
        val alembic = Gb.g_2.a(firebaseApp)
        val task = Gb.b_2(context, alembic, token, "App", 0)
        alembic.a.e.S(task)
    }

    internal fun buildProductParams(
        product: ProductAnalyticItem,
        currency: String? = null,
        selectedShippingCountry: String? = null,
        preOrderSkuType: String? = null,
    ) = G3.k_2(14, false).apply {
        g(product.product.id, "product_id")
        g(product.product.productName, "product_name")
        g(product.variation?.name, "item_variant")
        g(currency, "currency")
        g(1, "quantity")
        // The price is truncated to two decimals toward zero, so 19.999 becomes 19.99. The
        // quantity is always reported as 1.
        g(product.price.setScale(2, RoundingMode.DOWN).toDouble(), "global_currency_price")
        g(selectedShippingCountry, "shipping_country")
        g(product.variation?.id, "variation_id")
        g(product.price.setScale(2, RoundingMode.DOWN).toDouble(), "variation_price")
        g(preOrderSkuType, "selling_plan_id")
    }
}
