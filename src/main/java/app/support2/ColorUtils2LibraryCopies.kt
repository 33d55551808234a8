package app.support2

// Copies of library internals that the minifier merged into the ColorUtils2 facade
// (kotlinx.serialization's serializer lookup, kotlin-reflect's lookup tracker, Guava's listenable
// future adapter, the Maps SDK's bitmap descriptor factory, Material's theme colour lookup, an
// SDK's start-up task), and the facade's supertype (a minified library interface with two empty
// callbacks, `g2.c0_2`). Nothing in the project calls them; they reach the libraries' non-public
// parts, so this file stays out of the build.

import B6.e0_2
import Ko.F_2
import No.C_2
import Op.I_2
import android.os.RemoteException
import android.view.View
import com.google.android.gms.internal.maps.zzk
import app.internal.E_2
import app.internal.S_2
import app.internal.b0_2
import app.internal.h0
import app.internal.i0
import app.ui.utils.t_2
import go.x_2
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

internal object ColorUtils2LibraryCopies {
    // abstract class ColorUtils2 : g2.c0_2 { override fun a() {}; override fun b() {} }

        @JvmStatic
        fun buildSerializer(
            kClass: KClass<*>,
            serializers: ArrayList<KSerializer<Any?>>,
            elementClassifierIfArray: Function0<Any?>,
        ): KSerializer<*>? {
            // KClass equality is exact, so a subclass of a listed type, such as a custom List,
            // does not match here and goes to the fallback. serializers must hold 1 element for
            // collections, 2 for maps, entries and pairs, and 3 for x_2.
            val serializer: KSerializer<*>? = when (kClass) {
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    eq.d_2(serializers[0], 0)
                HashSet::class ->
                    eq.d_2(serializers[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class ->
                    eq.d_2(serializers[0], 2)
                HashMap::class ->
                    E_2(serializers[0], serializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class ->
                    E_2(serializers[0], serializers[1], 1)
                Map.Entry::class ->
                    S_2(serializers[0], serializers[1], 0)
                Pair::class ->
                    S_2(serializers[0], serializers[1], 1)
                x_2::class ->
                    aq.a_2(serializers[0], serializers[1], serializers[2])
                else ->
                    if (kClass.java.isArray) {
                        // elementClassifierIfArray is invoked only for array classes.
                        val elementClass = elementClassifierIfArray.invoke() as KClass<Any>
                        i0(elementClass, serializers[0])
                    } else {
                        null
                    }
            }
            // The fallback is used only when no branch matched and the class is not an array.
            return serializer ?: b0_2.d(kClass.java, *serializers.toTypedArray())
        }

        @JvmStatic
        fun recordLookup(tracker: So.b_2, from: So.a_2, scopeOwner: Ko.f_2, name: ip.e_2) {
            if (tracker == So.b_2.a) {
                return
            }
        }

        @JvmStatic
        fun recordPackageLookup(tracker: So.b_2, from: So.a_2, scopeOwner: F_2, name: ip.e_2) {
            // scopeOwner must be a C_2; this cast runs before the tracker check.
            val packageFqName = (scopeOwner as C_2).f.a.a
            val nameString = name.b()

            if (tracker == So.b_2.a) {
                return
            }
        }

        @JvmStatic
        fun getSerializerForType(module: T9.a_2, type: KType): KSerializer<*> {
            // Throws i_2 naming the type's class when no serializer is found, so callers never
            // receive null.
            val serializer = i6.e_2.E(module, type, true)
            if (serializer == null) {
                val kClass = b0_2.j(type)
                throw i_2(b0_2.k(kClass))
            }
            return serializer
        }

        @JvmStatic
        fun getSerializerForJavaType(module: T9.a_2, type: Type): KSerializer<*> {
            val serializer = t_2.Q(module, type, true)
            if (serializer == null) {
                val rawClass = t_2.O(type)
                throw i_2(b0_2.k(rawClass.kotlin))
            }
            return serializer
        }

        @JvmStatic
        fun getSerializerForClass(kClass: KClass<*>): KSerializer<*>? {
            val serializer = b0_2.d(kClass.java)
            if (serializer == null) {
                // h0.a_4 is consulted only when b0_2.d finds nothing.
                return h0.a_4.get(kClass) as KSerializer<*>?
            }
            return serializer
        }

        @JvmStatic
        fun getSerializers(module: T9.a_2, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<*>>? {
            // With failOnMissing, the first missing serializer throws; without it, one missing
            // serializer makes the whole result null. An empty typeArguments list gives an empty
            // list either way.
            if (failOnMissing) {
                val list = ArrayList<KSerializer<*>>(typeArguments.size)
                for (typeArgument in typeArguments) {
                    list.add(getSerializerForType(module, typeArgument))
                }

                return list
            }

            val list = ArrayList<KSerializer<*>>(typeArguments.size)
            for (typeArgument in typeArguments) {
                val serializer = i6.e_2.E(module, typeArgument, false) ?: return null
                list.add(serializer)
            }

            return list
        }


        @JvmStatic
        fun toListenableFuture(task: I_2): C1.l {
            val future = wq.b_2.w(X2.r_2(task, 4))
            return future
        }


        @JvmStatic
        fun createBitmapDescriptor(resourceId: Int): d8.b_2 {
            try {
                val factory = bitmapDescriptorFactory
                // bitmapDescriptorFactory must be assigned before the first call, or this throws
                // NullPointerException with the given message.
                Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized")
                val wrapper = factory!!.zzk(resourceId)
                return d8.b_2(wrapper)
            } catch (e: RemoteException) {
                // RemoteException is rethrown wrapped in Gk.d_2.
                throw Gk.d_2(e)
            }
        }

        @JvmStatic
        fun resolveThemeColor(attr: Int, context: Context, defaultColor: Int): Int {
            val value = e0_2.x0(attr, context)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId

                // A resource reference is resolved through the context; otherwise the attribute's
                // inline data is used. An unresolved attribute gives defaultColor.
                if (resourceId != 0) {
                    T1.b_2.getColor(context, resourceId)
                } else {
                    value.data
                }
            } else {
                null
            }
            if (color != null) {
                return color
            }
            return defaultColor
        }

        @JvmStatic
        fun resolveViewColor(attr: Int, view: View): Int {
            val context = view.context
            val value = e0_2.z0(view.context, view.javaClass.canonicalName, attr)
            val resourceId = value.resourceId

            if (resourceId != 0) {
                return T1.b_2.getColor(context, resourceId)
            }
            return value.data
        }


        @JvmStatic
        fun initializeSdk(context: Context, bundle: Bundle?) {
            try {
                V9.b_2.C(0, null, null, Pb.a_2.k, 7)
                Oa.c_2.a().submit(Pb.b_2(context, true, bundle, 0))

                // The instance is created at most once: it is checked again under the class lock
                // before being created.
                var instance = Jb.s.b
                if (instance == null) {
                    synchronized(Jb.s::class.java) {
                        instance = Jb.s.b
                        if (instance == null) {
                            instance = Jb.s(0)
                        }
                        Jb.s.b = instance
                    }
                }

                instance!!.s(context)
            } catch (th: Throwable) {
                V9.b_2.C(1, th, null, Pb.a_2.l, 4)
            }
        }

        @JvmField
        var bitmapDescriptorFactory: zzk? = null

}
