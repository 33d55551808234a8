/*
 * A mutable property reference over receiver, where kind picks the property that get and set use.
 * Kind 0 is the focus owner's root focus node, kinds 1 to 7 are the map click listener callbacks,
 * and kind 8 is the compose view's layout direction. Every other kind is the value of a
 * MutableState. get and set share one kind table, so a reference reads and writes the same
 * property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package focus

import android.location.Location
import android.view.View
import androidx.compose.ui.focus.FocusOwnerImpl as p_2
import androidx.compose.ui.focus.FocusTargetNode as z_2
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.MutablePropertyReference0Impl
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest
import com.google.maps.android.compose.IndoorStateChangeListener
import com.google.maps.android.compose.MapClickListeners

/**
 * flags, owner, name and signature are only passed on to MutablePropertyReference0Impl, while kind
 * alone drives get and set.
 */
class FocusPropertyAccessor(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * A receiver that does not match its kind's cast throws ClassCastException.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as p_2).rootFocusNode
            1 -> (receiver as MapClickListeners).onMyLocationClick
            2 -> (receiver as MapClickListeners).onPOIClick
            3 -> (receiver as MapClickListeners).indoorStateChangeListener
            4 -> (receiver as MapClickListeners).onMapClick
            5 -> (receiver as MapClickListeners).onMapLongClick
            6 -> (receiver as MapClickListeners).onMapLoaded
            7 -> (receiver as MapClickListeners).onMyLocationButtonClick
            // The layout direction is read through the Owner interface the view implements.
            8 -> (receiver as AndroidComposeView as Owner).layoutDirection
            else -> (receiver as Z_2<*>).value
        }
    }

    /**
     * The casts to function types are unchecked, so a lambda with a different parameter type
     * passes here and fails only when the map invokes it.
     */
    override fun set(value: Any?) {
        when (kind) {
            // A value that is not a FocusTargetNode throws ClassCastException here.
            0 -> (receiver as p_2).rootFocusNode = value as z_2
            1 -> (receiver as MapClickListeners).onMyLocationClick = value as Function1<Location, Unit>
            2 -> (receiver as MapClickListeners).onPOIClick = value as Function1<PointOfInterest, Unit>
            3 -> (receiver as MapClickListeners).indoorStateChangeListener = value as IndoorStateChangeListener
            4 -> (receiver as MapClickListeners).onMapClick = value as Function1<LatLng, Unit>
            5 -> (receiver as MapClickListeners).onMapLongClick = value as Function1<LatLng, Unit>
            6 -> (receiver as MapClickListeners).onMapLoaded = value as Function0<Unit>
            7 -> (receiver as MapClickListeners).onMyLocationButtonClick = value as Function0<Boolean>
            // For kind 8, the write goes through the view's RTL callback (the setter is private),
            // while get returns layoutDirection.
            8 -> (receiver as AndroidComposeView).onRtlPropertiesChanged(
                if (value as LayoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            )
            else -> (receiver as Z_2<Any?>).value = value
        }
    }
}
