package app.booking.ui

// Copies of library internals that the minifier merged into CallbackDispatcher (OkHttp's disk
// cache journal, maps-compose's marker lookup, kotlinx.serialization's pair/triple, polymorphic
// and object descriptors and its JSON tree encoder, Intercom's card web view, push and overlay
// callbacks, the Kotlin standard library's collection, map and type-projection toString). Nothing
// in the project constructs these cases (ClickCallback's kind 0, which builds 16, is itself
// kotlinx.serialization's object serializer and stays out); they reach the libraries' non-public
// parts, so this file stays out of the build. The branches are kept as they stood in
// `CallbackDispatcher.invoke`'s `when`.

import app.maps.listeners.AuthEvent
import app.maps.listeners.MapNode
import app.maps.listeners.MapNodeApplier
import builtin.SingletonSerializer
import cache.CacheJournal
import descriptorfactory.DescriptorFactory
import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import io.intercom.android.sdk.overlay.OverlayPresenter
import kotlin.jvm.internal.W_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import markers.MapMarker
import serializers.BaseClassSerializer
import serializers.CompositeSerializer
import treeencoding.JsonTreeEncoder

internal object CallbackDispatcherLibraryCopies {
    fun invoke(owner: Any?, caseIndex: Int, p1: Any?): Any? {
        return when (caseIndex) {
            5 -> {
                (owner as CacheJournal).hasErrors = true
                return Unit
            }
            7 -> {
                val marker = p1 as MapMarker
                var found: Any? = null
                for (node in (owner as MapNodeApplier).nodes) {
                    val mapNode = node as MapNode
                    if (mapNode is AuthEvent && mapNode.marker == marker) {
                        found = node
                        break
                    }
                }
                // Returns the first AuthEvent node whose marker equals the tapped marker, or null
                // when no node matches or the node list is empty.
                return found as AuthEvent?
            }
            11 -> {
                val builder = p1 as DescriptorBuilder
                val descriptor: SerialDescriptor? = (owner as CompositeSerializer).first.descriptor
                // Copies the annotations of the first serializer's descriptor, falling back to an
                // empty list when there is none.
                builder.annotations = descriptor?.annotations ?: emptyList()
                return Unit
            }
            12 -> {
                val builder = p1 as DescriptorBuilder
                val noAnnotations = emptyList<Annotation>()
                // Describes the polymorphic form as two elements: a "type" string naming the
                // subclass and a contextual "value".
                builder.element("type", String.serializer().descriptor, noAnnotations)
                val serializer = owner as BaseClassSerializer
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        ContextualKind,
                        arrayOf()
                    ),
                    noAnnotations
                )
                builder.annotations = serializer.annotationList
                return Unit
            }
            16 -> {
                val builder = p1 as DescriptorBuilder
                builder.annotations = (owner as SingletonSerializer).annotationList
                return Unit
            }
            17 -> {
                val index = p1 as Int
                val descriptor = owner as SerialDescriptor
                // Formats one element as "name: serialName", for example "id: kotlin.Int"; an
                // out-of-range index throws from the descriptor.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            18 -> {
                val builder = p1 as DescriptorBuilder
                val serializer = owner as CompositeSerializer
                val descriptor = serializer.first.descriptor
                val noAnnotations = emptyList<Annotation>()
                builder.element("first", descriptor, noAnnotations)
                builder.element("second", (serializer.second as KSerializer<*>).descriptor, noAnnotations)
                builder.element("third", (serializer.third as KSerializer<*>).descriptor, noAnnotations)
                return Unit
            }
            19 -> {
                val node = p1 as JsonElement
                val encoder = owner as JsonTreeEncoder
                // The node is stored under the innermost tag, so the tag stack must not be empty
                // when this runs.
                encoder.putElement(encoder.tagStack.last() as String, node)
                return Unit
            }
            21 -> return CardWebView.a(owner as CardWebView, p1 as IntercomEvent)
            22 -> return IntercomNotificationHandler.b(owner as IntercomPushConversation, p1 as IntercomPushConversation)
            23 -> return OverlayPresenter.b(owner as OverlayPresenter, p1 as AppConfig)
            // A collection that contains itself prints as "(this Collection)" instead of recursing
            // without end.
            26 -> return if (p1 === owner as AbstractCollection<*>) "(this Collection)" else p1.toString()
            27 -> {
                val entry = p1 as Map.Entry<*, *>
                val self = owner as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Either the key or the value of an entry may be the map itself; each prints as
                // "(this Map)", for example "(this Map)=1".
                val prefix = builder.append(if (key === self) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return prefix.append(if (value !== self) value.toString() else "(this Map)").toString()
            }
            28 -> {
                val projection = p1 as KTypeProjection
                val text: String
                // A projection with no variance is the star projection and prints as "*".
                if (projection.variance == null) {
                    text = "*"
                } else {
                    val type = projection.type
                    // Types of class W_2 are rendered through d(true); any other type falls back
                    // to toString.
                    val typeText = (type as? W_2)?.d(true) ?: type.toString()
                    text = when (projection.variance) {
                        KVariance.INVARIANT -> typeText
                        KVariance.IN -> "in $typeText"
                        KVariance.OUT -> "out $typeText"
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
                return text
            }
            else -> throw IllegalArgumentException("kind $caseIndex")
        }
    }
}
