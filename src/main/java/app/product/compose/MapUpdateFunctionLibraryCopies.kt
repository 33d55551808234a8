package app.product.compose

// Copies of library internals that the minifier merged into MapUpdateFunction's dispatch: the map
// library's camera position saver (case 9), the restart of its click listener updater (case 10)
// and its marker node's property updaters (cases 11 to 29, each writing one property of the marker
// and wrapping remote failures). Nothing in the
// project constructs these cases; they reach the library's non-public parts, so this file stays
// out of the build. The branches are kept as they stood in `MapUpdateFunction.invoke`'s `when`.

import android.os.RemoteException
import androidx.compose.runtime.Composer
import cells.ProductCellHost
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import errors.MapRemoteException
import geometry.PointSpec
import app.maps.listeners.MapBuilderScope
import app.maps.listeners.ThemeHolder
import markers.MapDelegateWrapper
import saveable.SaverScope
import wrappers.ObjectWrapper

internal fun mapUpdateLibraryCase(caseIndex: Int, p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // 9 — saves the current camera position
        9 -> {
            p1 as SaverScope
            val state = p2 as ThemeHolder
            // If the stored position is not a CameraPosition, this throws ClassCastException.
            state.position.value as CameraPosition
        }

        // 10 — restart of the map's click listener updater (the Int constructor's case)
        10 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming changed flags are ignored: the restart always passes 1.
            ProductCellHost.content(composer, 1)
            Unit
        }

        // Every remote call below rethrows RemoteException as MapRemoteException, passing the
        // original in. Callers therefore see one exception type for map failures.
        11 -> {
            val scope = p1 as MapBuilderScope
            val value = p2 as Boolean
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzs(value)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        12 -> {
            val scope = p1 as MapBuilderScope
            val wrapper = p2 as MapDelegateWrapper?
            val remote = scope.mapDelegate.delegate
            try {
                // A null wrapper passes null on to the delegate. Otherwise the wrapper's
                // remoteObject is passed, not the wrapper itself.
                if (wrapper == null) {
                    remote.zzt(null)
                } else {
                    remote.zzt(wrapper.remoteObject)
                }
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        13 -> {
            val scope = p1 as MapBuilderScope
            val offset = p2 as PointSpec
            val mapDelegate = scope.mapDelegate
            // The offset arrives packed into one value. Its x and y parts are unpacked and sent as
            // two separate arguments.
            val top = PointSpec.getX(offset.packedValue)
            val bottom = PointSpec.getY(offset.packedValue)
            try {
                mapDelegate.delegate.zzv(top, bottom)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        14 -> {
            val scope = p1 as MapBuilderScope
            val position = p2 as LatLng
            val mapDelegate = scope.mapDelegate
            if (position == null) {
                throw IllegalArgumentException("latlng cannot be null - a position is required.")
            }
            try {
                mapDelegate.delegate.zzw(position)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        15 -> {
            val scope = p1 as MapBuilderScope
            val value = p2 as Float
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzx(value)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        16 -> {
            val scope = p1 as MapBuilderScope
            val mapType = p2 as String?
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzy(mapType)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            // Show the info window again if it is open, so it picks up the new text.
            val remote = scope.mapDelegate.delegate
            // This check runs only after the new value has been written. A failure here or during
            // the re-show is still thrown, with the write already done.
            val shown = try {
                remote.zzH()
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            if (shown) {
                try {
                    remote.zzD()
                } catch (e: RemoteException) {
                    throw MapRemoteException(e)
                }
            }
            Unit
        }

        17 -> {
            val scope = p1 as MapBuilderScope
            val mapDelegate = scope.mapDelegate
            try {
                // Any value is wrapped in ObjectWrapper before it is sent, null included.
                mapDelegate.delegate.zzz(ObjectWrapper(p2))
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        18 -> {
            val scope = p1 as MapBuilderScope
            val text = p2 as String?
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzA(text)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            // Show the info window again if it is open, so it picks up the new text.
            val remote = scope.mapDelegate.delegate
            // As in case 16, the re-show happens after the write, and its failures are wrapped the
            // same way.
            val shown = try {
                remote.zzH()
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            if (shown) {
                try {
                    remote.zzD()
                } catch (e: RemoteException) {
                    throw MapRemoteException(e)
                }
            }
            Unit
        }

        19 -> {
            val scope = p1 as MapBuilderScope
            val value = p2 as Boolean
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzB(value)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        20 -> {
            val scope = p1 as MapBuilderScope
            val value = p2 as Float
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzC(value)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        21 -> {
            val scope = p1 as MapBuilderScope
            val content = p2 as (Any?) -> Unit
            // Event callbacks are only stored on the scope. Nothing is sent to the map delegate
            // here.
            scope.onClick = content
            Unit
        }

        22 -> {
            val scope = p1 as MapBuilderScope
            val content = p2 as (Any?) -> Unit
            scope.onInfoWindowClick = content
            Unit
        }

        23 -> {
            val scope = p1 as MapBuilderScope
            val content = p2 as (Any?) -> Unit
            scope.onInfoWindowClose = content
            Unit
        }

        24 -> {
            val scope = p1 as MapBuilderScope
            val content = p2 as (Any?) -> Unit
            scope.onInfoWindowLongClick = content
            Unit
        }

        25 -> {
            val scope = p1 as MapBuilderScope
            val function3 = p2 as ((Any?, Any?, Any?) -> Unit)?
            scope.infoContent = function3
            Unit
        }

        26 -> {
            val scope = p1 as MapBuilderScope
            val function3 = p2 as ((Any?, Any?, Any?) -> Unit)?
            scope.infoWindow = function3
            Unit
        }

        27 -> {
            val scope = p1 as MapBuilderScope
            val value = p2 as Float
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzp(value)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        28 -> {
            val scope = p1 as MapBuilderScope
            val offset = p2 as PointSpec
            val mapDelegate = scope.mapDelegate
            // Same unpacking as case 13: the packed offset becomes two separate arguments.
            val x = PointSpec.getX(offset.packedValue)
            val y = PointSpec.getY(offset.packedValue)
            try {
                mapDelegate.delegate.zzq(x, y)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }

        else -> {
            val scope = p1 as MapBuilderScope
            val value = p2 as Boolean
            val mapDelegate = scope.mapDelegate
            try {
                mapDelegate.delegate.zzr(value)
            } catch (e: RemoteException) {
                throw MapRemoteException(e)
            }
            Unit
        }
}
