package app.booking.ui

// Copies of library internals that the minifier merged into ViewModelFactorySupplier's dispatch
// (MoEngage's and its push module's log messages, WorkManager's constraint tracker and cancel
// work runners, the consent SDK's save task, Compose's outline and composition-local reads, a
// coroutine resume). Nothing in the project constructs these cases; they reach the libraries'
// non-public parts, so this file stays out of the build. The branches are kept as they stood in
// `ViewModelFactorySupplier.invoke`'s `when`.

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.productpage.ProductFragment
import app.bundle.ui.ChooseProductBundleFragment
import app.compose.screens.OrdersFragment
import app.data.loaders.PageFragment
import pricing.InternationalPricingFragment
import account.AccountFragment
import com.moengage.pushbase.internal.MoEPushWorker
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import org.json.JSONArray
import java.util.UUID
import kotlin.jvm.internal.Ref

internal object ViewModelFactorySupplierLibraryCopies {
    fun invoke(caseId: Int, target: Any?, argument: Any?): Any? {
        return when (caseId) {
        2 -> {
            target as Ba.e_2
            "Core_AnalyticsHandler onActivityStart() : Will try to process traffic information " + ((argument as Po.a_2).b as String)
        }
        3 -> {
            val tracker = (target as C4.c_2).a
            val listener = argument as C4.a_2
            // Removal and the emptiness check happen under tracker.c so another thread cannot add
            // a listener between them.
            synchronized(tracker.c) {
                // tracker.f() runs only when this call removed the last listener; removing an
                // absent listener or leaving others registered skips it.
                if ((tracker.e as LinkedHashSet<Any?>).remove(listener) && (tracker.e as LinkedHashSet<Any?>).isEmpty()) {
                    tracker.f()
                }
            }
            Unit
        }
        5 -> {
            (target as E0.b_2).r.invoke(argument as E0.d_2)
            Unit
        }
        7 -> {
            // The result is written into the shared ObjectRef so the caller that created the ref
            // can read it after this runs.
            val result = (argument as F0.z_2).L0()
            (target as Ref.ObjectRef<Any?>).element = result
            Unit
        }
        9 -> {
            val manager = target as x4.q_2
            val database = manager.c
            // The transaction runs before x4.h_2.b, so that call sees the changes already
            // committed.
            database.runInTransaction(Ba.a_2(5, manager, argument as UUID))
            x4.h_2.b(manager.b, manager.c, manager.e)
            Unit
        }
        10 -> {
            val name = target as String
            val manager = argument as x4.q_2
            val database = manager.c
            // Same order as case 9: work keyed by name runs in one transaction, then x4.h_2.b is
            // called with the manager's fields.
            database.runInTransaction(G4.a_2(database, name, manager, 0))
            x4.h_2.b(manager.b, manager.c, manager.e)
            Unit
        }
        11 -> {
            target as Ga.c_2
            "Core_DeviceAddHandler processPendingRequestIfRequired() : " + (argument as Am.h_2)
        }
        12 -> {
            target as Ha.b_2
            "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: " + (argument as Xa.c_2) + ", shouldIgnore cached value: false"
        }
        13 -> {
            (target as Qp.n_2).l(argument)
            Unit
        }
        14 -> {
            val node = target as J.q_2
            val shape = node.r
            val scope = argument as Z0.K_2
            // The outline is rebuilt from the current size, layout direction and density in scope,
            // so it follows the node's shape r at this size.
            node.w = shape.createOutline(scope.a.d(), scope.layoutDirection, scope)
            Unit
        }
        15 -> {
            val local = X0.Z_2.a
            val value = Z0.f_2.i(argument as J.P_2, local)
            (target as Ref.ObjectRef<Any?>).element = value
            Unit
        }
        16 -> {
            target as app.bridge2.K_2
            "Core_BatchHelper createAndSaveBatches() : dropping event " + (argument as fb.a_2).b + " due of size limitation"
        }
        17 -> {
            target as app.bridge2.K_2
            val meta = argument as fb.b_2
            "Core_BatchHelper getIntegratedModuleMeta() : lastIntegratedModulesSyncVersion = " + meta.b + ", currentVersion =  " + meta.c.b
        }
        18 -> {
            target as Ja.n_2
            "Core_ReportsHandler addRetryReason() : retryReason: " + (argument as JSONArray)
        }
        19 -> {
            target as F4.c_2
            "PushBase_8.3.0_ImageHelper getBitmapFromUrl(): Downloading Image - " + (argument as String)
        }
        20 -> (target as MoEPushWorker).tag + " onHandleIntent() : Action: " + (argument as String)
        21 -> {
            target as Jb.o_2
            "PushBase_8.3.0_NotificationHandler storeCampaignId() : Storing campaign id: " + ((argument as Tb.b_2).d as String)
        }
        22 -> "PushBase_8.3.0_Utils getNotificationTagFromCampaignId() : Campaign Id: " + (target as String) + ", Notification Tag : " + (argument as String)
        23 -> {
            val service = target as Jd.f_2
            // The task is created here and handed to service.a.b, which decides when it runs.
            val task = Jd.c_2(service, argument as SaveConsentsData, null)
            service.a.b(task)
            Unit
        }
        25 -> {
            target as Ka.e_2
            "Core_UserAttributeHandler getEventForCustomAttribute() : " + (argument as Xa.c_2)
        }
        26 -> {
            target as Ka.e_2
            "Core_UserAttributeHandler processUserUniqueId(): New User is identified with Id: " + (argument as String)
        }
        27 -> {
            target as Fa.f_2
            "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : Action " + (argument as Ub.g_2)
        }
        28 -> {
            (target as Sc.b_2).invoke(argument as List<*>)
            Unit
        }
            else -> null
        }
    }
}
