/*
 * Runs one of many small jobs, chosen by the integer kind fixed at construction, and casts the
 * untyped payload to whatever type that kind expects. Some kinds build log text or LogParam lists,
 * and some return a view, a dimension or the payload itself. Kinds 9 and 11 hand a consent payload
 * to a ConsentEventBus slot, and kind 28 reads, clears and resolves a stored UI variant name. A
 * kind with no branch throws IllegalArgumentException.
 */
package app.ui5

import actions.Action
import androidx.appcompat.widget.LinearLayoutCompat
import bundle.TaggedTarget
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import consent.ConsentEventBus
import hooks.Hook
import java.util.ArrayList
import jsonutil.JsonCodec
import logging.LogParam
import app.settings.AddressesPayload as UiVariant
import org.json.JSONObject
import page.PageOwner
import panel.PanelOwner
import parsing.ResponseParser
import probes.ClassPresence
import responses.FailureResponse
import responses.SuccessResponse
import screen.ScreenOwner
import strings.TextNormalizer
import support.CodeHelpers
import themes.ThemedContext
import uivariant.VariantResolver
import views.ContentView

class LambdaDispatcher(val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * Takes the kind first and discards extra, giving the same object the primary constructor
     * would.
     */
    constructor(kind: Int, payload: Any?, extra: Any?) : this(payload, kind)

    /**
     * A payload of the wrong type for its kind fails its cast with ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (payload as Action).invoke()
                // Returns true once the action returns without throwing.
                return true
            }
            1 -> { return "fetchAuthorities(): blockedAuthorities = ${payload as ArrayList<*>}" }
            2 -> {
                val json = (payload as JSONObject).toString()
                return listOf(LogParam("BatchData", json))
            }
            3 -> {
                // The cast only checks the payload's type, and the returned text does not include
                // the payload.
                payload as ResponseParser
                return "Core_ResponseParser parseConfigApiResponse() : "
            }
            4 -> { return (payload as ContentView).resources.getDimensionPixelOffset(2131166324) }
            // Builds a vertical LinearLayoutCompat on the themed context with no attribute set.
            5 -> { return (payload as ThemedContext).let { LinearLayoutCompat(it, null).apply { orientation = LinearLayoutCompat.VERTICAL } } }
            6 -> { return payload as ScreenOwner }
            9 -> {
                val slot = ConsentEventBus.mediationResult
                val listeners = slot.listeners as ArrayList<*>
                // With no listeners, the payload becomes the slot's last value. The payload is
                // cast only in this branch, so a list holding nothing but null listeners returns
                // Unit without checking its type.
                if (listeners.isEmpty()) {
                    slot.lastValue = payload as MediationResultPayload
                } else {
                    // No listener type can accept the value, so any registered listener fails the cast.
                    for (listener in listeners) {
                        if (listener != null) {
                            throw ClassCastException()
                        }
                    }
                }
                return Unit
            }
            10 -> {
                (payload as Hook).invoke()
                return Unit
            }
            11 -> {
                val slot = ConsentEventBus.consentUpdated
                // Unlike kind 9, the payload is cast before the listeners are checked, so a wrong
                // type fails even when listeners exist.
                val consent = payload as UpdatedConsentPayload
                val listeners = slot.listeners as ArrayList<*>
                if (listeners.isEmpty()) {
                    slot.lastValue = consent
                } else {
                    for (listener in listeners) {
                        if (listener != null) {
                            throw ClassCastException()
                        }
                    }
                }
                return Unit
            }
            // Kind 12 throws no matter what the payload is.
            12 -> { throw NullPointerException() }
            15 -> {
                // Encodes the response with its own serializer and wraps the JSON in a one-entry
                // list under ResponseSuccess. Kind 16 does the same for failures.
                val json = JsonCodec.encode(SuccessResponse.serializer(), payload as SuccessResponse)
                return listOf(LogParam("ResponseSuccess", json))
            }
            16 -> {
                val json = JsonCodec.encode(FailureResponse.serializer(), payload as FailureResponse)
                return listOf(LogParam("ResponseFailure", json))
            }
            // The cast of the tag fails when the tag is null or not a String.
            17 -> { return CodeHelpers.appendAndBuild(StringBuilder(), (payload as TaggedTarget).tag as String, " execute(): ") }
            18 -> { return payload as PanelOwner }
            22 -> { return payload as PageOwner }
            28 -> {
                val settings = (payload as VariantResolver).settings
                val storage = settings.storage
                var variant: UiVariant? = null
                // The key is removed only when normalizing gives a non-null result, and before
                // valueOf runs. A value that normalizes to null therefore stays stored.
                val stored = storage.getString("ui_variant", null)
                if (stored != null) {
                    val normalized = TextNormalizer.normalize(stored)
                    if (normalized != null) {
                        storage.remove("ui_variant")
                        variant = UiVariant.valueOf(normalized)
                    }
                }
                // A stored variant wins. Otherwise the flag class decides: if it is absent the
                // result is custom, and if it is present the result is predefined. For example,
                // with nothing stored and the class on the classpath, this returns predefined.
                return if (variant != null) {
                    variant.name
                } else if (!ClassPresence.isPresent("com.usercentrics.sdk.bridge.UCPredefinedUIFlag")
                    && !ClassPresence.isPresent("com.usercentrics.sdk.bridge.UCPredefinedUIFlag")
                ) {
                    "custom"
                } else {
                    "predefined"
                }
            }
            // Kinds 7, 8, 13, 14, 19 to 21 and 23 to 27, and every other kind, were library code (the
            // fragment view model owner lambdas, okio's classpath file system, the Compose runtime's
            // key grouping and frame clock, Compose's text input and size-keyed cache, DataStore's
            // preferences file check, the saveable saver), merged in by the minifier; they are in
            // LambdaDispatcherLibraryCopies.kt. Nothing in the project calls them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
