package app.product.compose

import android.os.RemoteException
import androidx.compose.runtime.Composer
import cells.ProductCellHost
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.shared.product.ProductState
import errors.MapRemoteException
import geometry.PointSpec
import kotlin.coroutines.CoroutineContext
import app.maps.listeners.MapBuilderScope
import app.maps.listeners.ThemeHolder
import markers.MapDelegateWrapper
import recompose.RecomposeFlags
import saveable.SaverScope
import wrappers.ObjectWrapper

/**
 * Two-argument lambdas selected by [caseIndex]. Most of them write one property of the
 * map delegate held by a [MapBuilderScope], wrapping remote failures in [MapRemoteException].
 */
class MapUpdateFunction : (Any?, Any?) -> Any? {
    /**
     * The value is set only by the constructors and never changes afterwards.
     */
    val caseIndex: Int

    // The byte parameter only gives this constructor its own signature.
    constructor(marker: Byte, caseIndex: Int) {
        this.caseIndex = caseIndex
    }

    // Always selects case 10, whatever the argument.
    constructor(ignored: Int) {
        caseIndex = 10
    }

    /**
     * Every branch casts its arguments before doing anything else, so a wrong type fails before
     * any remote call. Any index outside 0 to 28 falls to the last branch, which needs a
     * MapBuilderScope and a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // 0 — (ProductState, Int) -> Unit {}
        0 -> {
            p1 as ProductState
            p2 as Int
            Unit
        }

        // 1 — (String, Function1) -> Unit {}
        1 -> {
            p1 as String
            p2 as Function1<*, *>
            Unit
        }

        // 2 — (String, String) -> Unit {}
        2 -> {
            p1 as String
            p2 as String
            Unit
        }

        // 3 — key of a media item: its index
        3 -> {
            val index = p1 as Int
            p2 as ShopifyMedia
            // The media item is ignored. The key follows position only, so it changes when items
            // move.
            index
        }

        // 4 — key of a category: its hash plus its index
        4 -> {
            val index = p1 as Int
            val category = p2 as Category
            // The key is hash plus index. For example, hash 100 at index 2 gives key 102, and the
            // same category at index 3 gives 103.
            category.hashCode() + index
        }

        // 5 — fold step that keeps the accumulated value
        5 -> {
            val accumulator = p1 as Boolean
            // The element is ignored, and the accumulated Boolean is passed on unchanged.
            p2 as CoroutineContext.Element?
            accumulator
        }

        // 6 — fold step that adds the element to the context
        6 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            context.plus(element)
        }

        // 7 — fold step that adds the element to the context
        7 -> {
            val receiver = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            receiver.plus(element)
        }

        // 8 — key of a category: its hash
        8 -> {
            p1 as Int
            val category = p2 as Category
            // The index is ignored, so equal categories get equal keys wherever they appear.
            category.hashCode()
        }

        // 9 — saves the current camera position
        9 -> {
            p1 as SaverScope
            val state = p2 as ThemeHolder
            // If the stored position is not a CameraPosition, this throws ClassCastException.
            state.position.value as CameraPosition
        }

        // 10 — restartable composable call
        10 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming changed flags are ignored. updateChangedFlags always receives 1.
            ProductCellHost.content(composer, RecomposeFlags.updateChangedFlags(1))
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
}
