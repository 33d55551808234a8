/*
 * Packs many zero-argument producers into one Lambda, with kind choosing the branch that runs.
 * Several kinds return the captured fragment, and others invoke a captured function and require a
 * ViewModelStoreOwner, so one SwitchLambda can feed another. Kind 13 turns consent data into
 * per-stack props.
 */
package app.booking.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.bundle.ui.ChooseProductBundleFragment
import app.consent2.ConsentLayerData
import app.consentstore.ConsentStoreHolder
import app.details.DetailsFragment
import app.listing.ListingFragment
import app.overview.OverviewFragment
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import app.consent5.StackProps
import app.dispatch4.AppContextHolder
import kotlin.jvm.internal.Lambda

class SwitchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val b = captured
        return when (kind) {
            0 -> b as AppointmentsFragment
            // The inner lambda runs again on every call, and its result is not kept here.
            1 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            2 -> (b as () -> Any?).invoke() as ViewModelStoreOwner
            // Only kinds outside 0 to 28 reach the else branch.
            3, 4, 7, 10, 12, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> throw IllegalArgumentException("kind $kind")
            5 -> b as OverviewFragment
            6 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            8 -> b as ListingFragment
            9 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            // The holder is only type-checked, and every holder gets the same string.
            11 -> (b as AppContextHolder).let { "Core_PropertiesBuilder putAttrObject() " }
            13 -> (b as ConsentLayerData).let { thisRef ->
                val tcfData: TCFData = thisRef.tcfData
                val entries = ArrayList<StackProps>()
                // Stacks are visited in id order. A stack is consented when any of
                // its purposes or special features has e == true, and a null e counts as not
                // consented.
                for (stack in tcfData.e.sortedBy { it.b } as Iterable<TCFStack>) {
                    // With stack.d = [1, 3], this keeps the purposes whose c is 1 or 3, in their
                    // original order.
                    val purposes = tcfData.b.filter { tCFPurpose -> tCFPurpose.c in stack.d }
                    val specialFeatures = tcfData.c.filter { tCFSpecialFeature -> tCFSpecialFeature.c in stack.e }
                    // Example: purpose 1 with e null and purpose 3 with e true make the stack
                    // consented.
                    val consented = purposes.any { tCFPurpose -> tCFPurpose.e == true } ||
                        specialFeatures.any { tCFSpecialFeature -> tCFSpecialFeature.e == true }
                    entries.add(StackProps(consented, stack))
                }
                // Returns one entry per stack in sorted order, or an empty list when there are no
                // stacks.
                entries.toList()
            }
            14 -> b as ChooseProductBundleFragment
            15 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            16 -> (b as ConsentStoreHolder).store.load()
            17 -> (b as () -> Any?).invoke() as ViewModelStoreOwner
            18 -> (b as () -> Any?).invoke() as ViewModelStoreOwner
            else ->
                b as DetailsFragment
        }
    }
}
