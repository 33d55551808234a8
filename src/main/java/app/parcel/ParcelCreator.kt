/*
 * Acts as one Parcelable.Creator shared by many parcelable types, chosen by an integer kind fixed
 * at construction. createFromParcel and newArray switch on the same numbering, so each number must
 * name the same type in both. Most kinds hand the parcel to a type's constructor or to its library
 * CREATOR. A few rebuild the object inline, reading fields in exactly the order the writer wrote
 * them.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import com.facebook.login.LoginClient
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.auth.AccountChangeEvent
import com.google.android.gms.auth.AccountChangeEventsRequest
import app.parcel.g_2
import app.parcel.k_2
import app.parcel.l
import app.parcel.m
import app.parcel.n_2
import app.parcel.o_2
import rk.r_2
import rk.s

// Creates the parcelable selected by [kind].
class ParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // For kinds 0 to 13 except 6, 9 and 11, the whole parcel goes to the type's
            // constructor, which reads its own fields.
            0 -> g_2(parcel)
            1 -> k_2(parcel)
            2 -> l(parcel)
            3 -> m(parcel)
            4 -> n_2(parcel)
            5 -> o_2(parcel)
            // Library types such as ParcelImpl, LoginClient.Request and AccountChangeEvent are
            // read through their own CREATOR rather than a constructor.
            6 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            7 -> qk.a_2(parcel)
            8 -> qk.d_2(parcel)
            // Kind 9 reads nothing from the parcel, so its writer must write nothing either, or
            // later reads would be shifted.
            9 -> qk.e_2()
            10 -> qk.h_2(parcel)
            11 -> {
                // The two longs are taken in written order, and the first one read becomes the
                // first constructor argument.
                val readLong = parcel.readLong()
                val readLong1 = parcel.readLong()
                qk.i_2(readLong, readLong1)
            }
            12 -> r_2(parcel)
            13 -> s(parcel)
            14 -> {
                // Defaults are set first and then each is overwritten from the parcel. The read
                // order must match the writer exactly: order, flexGrow, flexShrink, alignSelf,
                // flexBasisPercent, the min and max sizes, the wrap flag, four margins, height,
                // width.
                val layoutParams = FlexboxLayout.LayoutParams(0, 0)
                layoutParams.order = 1
                layoutParams.flexGrow = 0.0f
                layoutParams.flexShrink = 1.0f
                layoutParams.alignSelf = -1
                layoutParams.flexBasisPercent = -1.0f
                layoutParams.minWidth = -1
                layoutParams.minHeight = -1
                layoutParams.maxWidth = 16777215
                layoutParams.maxHeight = 16777215
                layoutParams.order = parcel.readInt()
                layoutParams.flexGrow = parcel.readFloat()
                layoutParams.flexShrink = parcel.readFloat()
                layoutParams.alignSelf = parcel.readInt()
                layoutParams.flexBasisPercent = parcel.readFloat()
                layoutParams.minWidth = parcel.readInt()
                layoutParams.minHeight = parcel.readInt()
                layoutParams.maxWidth = parcel.readInt()
                layoutParams.maxHeight = parcel.readInt()
                // The wrap flag travels as one byte, so 0 gives false and any nonzero byte, such
                // as 1, gives true.
                layoutParams.isWrapBefore = parcel.readByte() != 0.toByte()
                // Margins come bottom, left, right, top; a writer using another order would
                // silently swap them, because all four are plain ints.
                layoutParams.bottomMargin = parcel.readInt()
                layoutParams.leftMargin = parcel.readInt()
                layoutParams.rightMargin = parcel.readInt()
                layoutParams.topMargin = parcel.readInt()
                layoutParams.height = parcel.readInt()
                layoutParams.width = parcel.readInt()
                layoutParams
            }
            15 -> {
                // Same layout as kind 14 but with no leading order int, so the parcel starts with
                // flexGrow. Feeding a kind-14 parcel here would shift every later field by one
                // read.
                val layoutParams = FlexboxLayoutManager.LayoutParams(-2, -2)
                layoutParams.flexGrow = 0.0f
                layoutParams.flexShrink = 1.0f
                layoutParams.alignSelf = -1
                layoutParams.flexBasisPercent = -1.0f
                layoutParams.maxWidth = 16777215
                layoutParams.maxHeight = 16777215
                layoutParams.flexGrow = parcel.readFloat()
                layoutParams.flexShrink = parcel.readFloat()
                layoutParams.alignSelf = parcel.readInt()
                layoutParams.flexBasisPercent = parcel.readFloat()
                layoutParams.minWidth = parcel.readInt()
                layoutParams.minHeight = parcel.readInt()
                layoutParams.maxWidth = parcel.readInt()
                layoutParams.maxHeight = parcel.readInt()
                layoutParams.isWrapBefore = parcel.readByte() != 0.toByte()
                layoutParams.bottomMargin = parcel.readInt()
                layoutParams.leftMargin = parcel.readInt()
                layoutParams.rightMargin = parcel.readInt()
                layoutParams.topMargin = parcel.readInt()
                layoutParams.height = parcel.readInt()
                layoutParams.width = parcel.readInt()
                layoutParams
            }
            16 -> {
                // The object starts empty, and its fields a and b are then filled from two ints in
                // parcel order.
                val savedState = v7.j_2()
                savedState.a = parcel.readInt()
                savedState.b = parcel.readInt()
                savedState
            }
            17 -> {
                // The constructor consumes its own fields first. The trailing nullable Int comes
                // from readValue, so a null the writer stored returns as null rather than 0.
                val state = v8.a_2(parcel)
                state.a = parcel.readValue(v8.a_2::class.java.classLoader) as Int?
                state
            }
            18 -> x6.a_2(parcel)
            19 -> {
                val requestState = x6.f_2()
                // Three strings and then two longs are read in this order; readString returns null
                // where a null string was written.
                requestState.a = parcel.readString()
                requestState.b = parcel.readString()
                requestState.c = parcel.readString()
                requestState.d = parcel.readLong()
                requestState.e = parcel.readLong()
                requestState
            }
            20 -> x6.i_2(parcel)
            21 -> x6.k_2(parcel)
            22 -> x6.l(parcel)
            23 -> x6.m(parcel)
            // LoginClient is built by its parcel constructor, while its nested Request below goes
            // through CREATOR.
            24 -> LoginClient(parcel)
            25 -> LoginClient.Request.CREATOR.createFromParcel(parcel)
            26 -> x6.q_2(parcel)
            27 -> x6.A_2(parcel)
            // Any kind above 28 or below 0 falls to the else branch and is read as an
            // AccountChangeEventsRequest instead of throwing.
            28 -> AccountChangeEvent.CREATOR.createFromParcel(parcel)
            else -> AccountChangeEventsRequest.CREATOR.createFromParcel(parcel)
        }
    }

    /**
     * The unchecked cast works because JVM arrays are covariant: a typed array such as Array<g_2?>
     * is an Object[] at runtime, and storing a wrong type into it later would throw
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The numbering mirrors createFromParcel, so each kind gets an array of the type it
        // creates; every slot starts null, and size 0 yields an empty array.
        return when (kind) {
            0 -> arrayOfNulls<g_2>(size)
            1 -> arrayOfNulls<k_2>(size)
            2 -> arrayOfNulls<l>(size)
            3 -> arrayOfNulls<m>(size)
            4 -> arrayOfNulls<n_2>(size)
            5 -> arrayOfNulls<o_2>(size)
            6 -> arrayOfNulls<ParcelImpl>(size)
            7 -> arrayOfNulls<qk.a_2>(size)
            8 -> arrayOfNulls<qk.d_2>(size)
            9 -> arrayOfNulls<qk.e_2>(size)
            10 -> arrayOfNulls<qk.h_2>(size)
            11 -> arrayOfNulls<qk.i_2>(size)
            12 -> arrayOfNulls<r_2>(size)
            13 -> arrayOfNulls<s>(size)
            14 -> arrayOfNulls<FlexboxLayout.LayoutParams>(size)
            15 -> arrayOfNulls<FlexboxLayoutManager.LayoutParams>(size)
            16 -> arrayOfNulls<v7.j_2>(size)
            17 -> arrayOfNulls<v8.a_2>(size)
            18 -> arrayOfNulls<x6.a_2>(size)
            19 -> arrayOfNulls<x6.f_2>(size)
            20 -> arrayOfNulls<x6.i_2>(size)
            21 -> arrayOfNulls<x6.k_2>(size)
            22 -> arrayOfNulls<x6.l>(size)
            23 -> arrayOfNulls<x6.m>(size)
            24 -> arrayOfNulls<LoginClient>(size)
            25 -> arrayOfNulls<LoginClient.Request>(size)
            26 -> arrayOfNulls<x6.q_2>(size)
            27 -> arrayOfNulls<x6.A_2>(size)
            28 -> arrayOfNulls<AccountChangeEvent>(size)
            else -> arrayOfNulls<AccountChangeEventsRequest>(size)
        } as Array<Any?>
    }
}
