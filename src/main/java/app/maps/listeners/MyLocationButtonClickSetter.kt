/*
 * Sets or clears the map's my-location button click listener. It writes the listener into the data
 * object from the delegate's zza() and sends that object through zzc with code 37. Either branch
 * rethrows a RemoteException as MapRemoteException.
 */
package app.maps.listeners

import android.os.RemoteException
import mapsdk.MapListenerWrapper
import mapsdk.MapWrapper
import com.google.android.gms.internal.maps.zzc
import remote.MapRemoteException

object MyLocationButtonClickSetter : (MapWrapper, OnMyLocationButtonClickListener?) -> Unit {
    override operator fun invoke(map: MapWrapper, listener: OnMyLocationButtonClickListener?) {
        val imp = map.delegate
        if (listener == null) {
            try {
                val _data = imp.zza()
                zzc.zzg(_data, null)
                imp.zzc(37, _data)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
        } else {
            try {
                // Only a non-null listener is wrapped in MapListenerWrapper; the other branch
                // writes null in its place.
                val listener_ = MapListenerWrapper(listener)
                val _data = imp.zza()
                zzc.zzg(_data, listener_)
                imp.zzc(37, _data)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
        }
    }
}
