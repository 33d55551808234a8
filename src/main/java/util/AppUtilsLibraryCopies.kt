package util

// Copies of library and SDK internals that the minifier merged into AppUtils' companion: Facebook's
// codeless event mapping, ML model config and model download, Compose's font weight adjustment,
// density and font loader, Navigation Compose's controller with Sentry's navigation listener,
// Material 3's alert dialog, Insider's content optimizer variables, Coil's scale multiplier,
// Kotlin's closeFinally, Sentry's event field reader and Material icons' Filled.Check. Nothing in
// the project calls them; they reach the libraries' non-public parts, so this file stays out of the
// build.

import app.ui.compose.applyBorder
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.compose.call
import androidx.compose.ui.graphics.RectangleShape
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.dorravex.model.api.filter.KnownSortOrderId
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductRecommendationKey
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellIconTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VLayoutItemAttributes
import io.sentry.android.navigation.SentryNavigationListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale

internal object AppUtilsLibraryCopies {
        @JvmField
        var checkIconCache: N0.f_2? = null
        @JvmField
        var insiderPreferences: SharedPreferences? = null
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventMapping(mapping: JSONObject): a6.c_2 {
            // getString and getJSONArray throw JSONException when a required key is missing, so a
            // mapping missing event_name, method, event_type, app_version or path fails as a
            // whole.
            val eventName: String = mapping.getString("event_name")
            val methodName: String = mapping.getString("method")
            // The names are upper-cased under Locale.ENGLISH, so the result does not depend on the
            // device locale (for example the Turkish dotless i); valueOf throws
            // IllegalArgumentException for an unknown name.
            val method: a6.b_2 = a6.b_2.valueOf(methodName.uppercase(Locale.ENGLISH))
            val eventTypeName: String = mapping.getString("event_type")
            val eventType: a6.a_2 = a6.a_2.valueOf(eventTypeName.uppercase(Locale.ENGLISH))
            val appVersion: String = mapping.getString("app_version")
            val jsonPath: JSONArray = mapping.getJSONArray("path")
            val path = ArrayList<a6.e_2>()
            for (i in 0 until jsonPath.length()) {
                val jsonPathComponent: JSONObject = jsonPath.getJSONObject(i)
                path.add(a6.e_2(jsonPathComponent))
            }
            // A missing path_type defaults to "absolute"; component_id and activity_name default
            // to an empty string.
            val pathType: String = mapping.optString("path_type", "absolute")
            val jsonParameters: JSONArray? = mapping.optJSONArray("parameters")
            val parameters = ArrayList<a6.d_2>()
            // Parameters are optional: when absent, the mapping gets an empty list rather than
            // null.
            if (jsonParameters != null) {
                for (i in 0 until jsonParameters.length()) {
                    val jsonParameter: JSONObject = jsonParameters.getJSONObject(i)
                    parameters.add(a6.d_2(jsonParameter))
                }
            }
            val componentId: String = mapping.optString("component_id")
            val activityName: String = mapping.optString("activity_name")
            return a6.c_2(
                eventName,
                method,
                eventType,
                appVersion,
                path,
                parameters,
                componentId,
                pathType,
                activityName
            )
        }

        @JvmStatic
        fun invokeBlock(
            block: yp.l,
            p: Bo.w_2
        ): Any? {
            return block.invoke()
        }

        // Applies the system font weight adjustment; returns null when nothing needs adjusting.
        @JvmStatic
        fun adjustTypefaceWeight(
            configuration: Configuration,
            originalTypeface: Typeface?
        ): Typeface? {
            // fontWeightAdjustment exists only from API 31, and Int.MAX_VALUE marks it as
            // undefined; zero means no adjustment, so both return null.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 && originalTypeface != null
            ) {
                val originalWeight: Int = originalTypeface.weight
                // The sum is clamped to the 1..1000 weight range; for example, a 400 weight with a
                // +300 adjustment gives 700, and 900 with +300 gives 1000.
                val targetWeight: Int =
                    B6.T_2.r(configuration.fontWeightAdjustment + originalWeight, 1, 1000)
                return Typeface.create(
                    originalTypeface,
                    targetWeight,
                    originalTypeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        fun rememberNavigationController(navigators: Array<U3.X_2>, composer: Composer): U3.H_2 {
            val composerImpl = composer as Composer
            val context = composerImpl.consume(LocalContext) as Context
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val restore = V3.o_2.a
            val save = V3.p_2(context, 0)
            val autoSaver = x0.m.a
            val saver = io.sentry.internal.modules.c_2(24, restore, save)
            // The factory is cached in the composition and rebuilt only when the context changes
            // or no value is stored yet.
            val contextChanged = composerImpl.changedInstance(context)
            var factory: Any? = composerImpl.rememberedValue()
            if (contextChanged || factory == Composer.Empty) {
                factory = V3.q_2(context, 0)
                composerImpl.updateRememberedValue(factory)
            }
            val navController = Bo.I_2.O(inputs, saver, factory as Function0<*>, composerImpl, 0, 4) as U3.H_2
            // Every given navigator is added to the new controller's navigator provider before it
            // is returned.
            for (navigator in navigators) {
                navController.v.a(navigator)
            }
            composerImpl.startReplaceableGroup(-941334997)
            composerImpl.startReplaceableGroup(-2071393061)
            val enableBreadcrumbs = n0.b_2.z(true, composerImpl)
            val enableTracing = n0.b_2.z(true, composerImpl)
            val listener = SentryNavigationListener(
                enableBreadcrumbs.value as Boolean,
                enableTracing.value as Boolean
            )
            composerImpl.startReplaceableGroup(-1995447566)
            val listenerState = n0.b_2.z(listener, composerImpl)
            val lifecycle = (composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
                as androidx.lifecycle.B_2).lifecycle
            // The effect is keyed on both the lifecycle and the controller, so the Sentry listener
            // is attached again when either changes.
            n0.b_2.c(lifecycle, navController, A1.h_2(navController, lifecycle, listenerState, 26), composerImpl)
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            return navController
        }

        @JvmStatic
        fun ModalSection(
            onDismissRequest: Function0<*>,
            confirmButton: androidx.compose.runtime.internal.ComposableLambda,
            modifier: A0.q_2?,
            dismissButton: Function2<*, *, *>?,
            title: androidx.compose.runtime.internal.ComposableLambda?,
            text: androidx.compose.runtime.internal.ComposableLambda?,
            shape: Y.a_2?,
            containerColor: Long,
            contentColor: Long,
            properties: B1.z_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-606536823)
            // Bit flags recording which parameters changed since the last composition.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(confirmButton)) 32 else 16)
            }
            // Slots for parameters that always fall back to defaults here are forced to a fixed
            // state, so those parameters never trigger their own comparison.
            var withDefaults = dirty or 0x180
            val dismissDefault = defaults and 8
            var dismiss = dismissButton
            if (dismissDefault != 0) {
                // When bit 8 of defaults is set, dismissButton is treated as defaulted: its slot
                // is marked as known and the value is replaced with null in the default branch
                // below.
                withDefaults = dirty or 0xd80
            } else if ((changed and 0xc00) == 0) {
                withDefaults = withDefaults or (if (composerImpl.changedInstance(dismissButton)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                withDefaults = withDefaults or (if (composerImpl.changedInstance(title)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                withDefaults = withDefaults or (if (composerImpl.changedInstance(text)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                withDefaults = withDefaults or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                withDefaults = withDefaults or 0x400000
            }
            val dirtyAll = (if ((0x6000000 and changed) == 0) withDefaults or 0x2000000 else withDefaults) or 0x30000000
            val resolvedModifier: A0.q_2?
            val resolvedShape: Y.a_2?
            val resolvedProperties: B1.z_2?
            var resolvedContainerColor = containerColor
            var resolvedContentColor = contentColor
            // The low bit of dirtyAll forces execution; otherwise the mask test skips the body
            // only when every parameter slot reports "unchanged" (the 0b10 pattern per three-bit
            // slot), so recomposition is skipped only when nothing changed.
            if (composerImpl.P(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
                composerImpl.startDefaults()
                val resolvedDirty: Int
                // Bit 0 of changed set while the composer is not inserting means defaults were
                // already resolved on an earlier pass, so the passed-in modifier, shape and
                // properties are kept as they are.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Clearing the bits above 0x7ffff drops the slots of the defaulted parameters,
                    // so their old change state does not leak into the child call.
                    resolvedDirty = dirtyAll and 0xf007ffff.toInt()
                    resolvedModifier = modifier
                    resolvedShape = shape
                    resolvedProperties = properties
                } else {
                    // Defaults come from composition locals, so the shape and colours follow the
                    // current theme on every fresh composition.
                    resolvedModifier = Modifier
                    if (dismissDefault != 0) {
                        dismiss = null
                    }
                    val defaultShape = (composerImpl.consume(app.compose.components.O1_2.a) as app.compose.components.N1_2).b
                    resolvedContainerColor = (composerImpl.consume(app.compose.components.U_2.a) as app.compose.components.S_2).g()
                    resolvedContentColor = app.compose.components.U_2.b(resolvedContainerColor, composerImpl)
                    resolvedDirty = dirtyAll and 0xf007ffff.toInt()
                    resolvedProperties = B1.z_2(7)
                    resolvedShape = defaultShape
                }
                composerImpl.endDefaults()
                val buttons = composableLambda(composerImpl, 1167440211, true, e0.h_2(dismiss, confirmButton, 1))
                // The slot layout differs between this function and ModalSectionContent, so the
                // bits are shifted right by 3 to move the title, text, shape and properties slots
                // into their new positions; the masks keep only those slots.
                val shifted = (0x7ffffffe and resolvedDirty) shr 3
                ModalSectionContent(
                    onDismissRequest,
                    buttons,
                    resolvedModifier,
                    title,
                    text,
                    resolvedShape,
                    resolvedContainerColor,
                    resolvedContentColor,
                    resolvedProperties,
                    composerImpl,
                    (resolvedDirty and 0x380) or ((resolvedDirty and 0xe) or 0x30) or (shifted and 0x1c00) or
                        (0xe000 and shifted) or (shifted and 0xe000000)
                )
            } else {
                composerImpl.skipToGroupEnd()
                resolvedShape = shape
                resolvedProperties = properties
                resolvedModifier = modifier
            }
            // The restart lambda stores the original changed and defaults values rather than the
            // resolved ones, so a restarted composition resolves its defaults again in the same
            // way.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = e0.B_2(
                    onDismissRequest, confirmButton, resolvedModifier, dismiss, title, text, resolvedShape,
                    resolvedContainerColor, resolvedContentColor, resolvedProperties, changed, defaults
                )
            }
        }

        @JvmStatic
        fun ModalSectionContent(
            onDismissRequest: Function0<*>,
            buttons: androidx.compose.runtime.internal.ComposableLambda,
            modifier: A0.q_2?,
            title: androidx.compose.runtime.internal.ComposableLambda?,
            text: androidx.compose.runtime.internal.ComposableLambda?,
            shape: Y.a_2?,
            containerColor: Long,
            contentColor: Long,
            properties: B1.z_2?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1035523925)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(buttons)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(title)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(text)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(containerColor)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(contentColor)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(properties)) 67108864 else 33554432)
            }
            // Here the skip mask leaves out bit 28 because this function has only nine parameter
            // slots; 38347922 is the "all unchanged" pattern for those slots.
            if (composerImpl.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                Z5.i_2.c(
                    onDismissRequest,
                    properties,
                    composableLambda(composerImpl, -66632952, true, e0.d_2(buttons, modifier, title, text, shape, containerColor, contentColor)),
                    composerImpl,
                    (dirty and 0xe) or 0x180 or (((0xffffffe and dirty) shr 21) and 0x70),
                    0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = app.compose.components.C_2(
                    onDismissRequest, buttons, modifier, title, text, shape, containerColor, contentColor,
                    properties, changed
                )
            }
        }

        @JvmStatic
        fun createDensity(applicationContext: Context): x1.e_2 {
            val fontScale: Float = applicationContext.resources.configuration.fontScale
            // When no nonlinear converter exists for this font scale, a linear one built from the
            // same scale is used.
            val fontScaleConverter: y1.a_2? = y1.b_2.a(fontScale)
            return x1.e_2(
                applicationContext.resources.displayMetrics.density,
                fontScale,
                fontScaleConverter ?: x1.n_2(fontScale)
            )
        }

        @JvmStatic
        fun createFontFamilyLoader(
            resId: Int,
            weight: o1.s?,
            style: Int
        ): o1.y_2 {
            return o1.y_2(resId, weight, style, o1.r_2())
        }

        @JvmStatic
        fun debugVariables(
            context: Context?,
            variableWithDifferentValues: String?
        ) {
            try {
                // Any failure, including invalid JSON or a missing variable_name, is caught and
                // reported, so no exception reaches the caller.
                val preferences: SharedPreferences = com.pelteno.insider.t_2.c(context, "Insider")
                insiderPreferences = preferences
                // Variables are stored only in debug mode; each one is saved as its whole JSON
                // under its name.
                if (preferences.getBoolean("debug_mode", false)) {
                    val variablesArray = JSONArray(variableWithDifferentValues)
                    for (i in 0 until variablesArray.length()) {
                        val variableObject: JSONObject = variablesArray.getJSONObject(i)
                        insiderPreferences!!.edit().putString(
                            variableObject.getString("variable_name"),
                            variableObject.toString()
                        ).apply()
                        // test_contents holds only the last variable name processed, because each
                        // iteration overwrites it.
                        insiderPreferences!!.edit().putString(
                            "test_contents",
                            variableObject.getString("variable_name")
                        ).apply()
                    }
                }
            } catch (e: Exception) {
                com.pelteno.insider.i_2.c.h(e)
            }
        }

        @JvmStatic
        fun removeStaleVariables(context: Context?, allOldVariables: JSONArray?) {
            try {
                insiderPreferences = com.pelteno.insider.t_2.c(context, "Insider")
                // A null array throws on the !! and falls into the catch, so nothing is removed.
                for (i in 0 until allOldVariables!!.length()) {
                    val oldVariable: String? = allOldVariables.getString(i)

                    // Check if the variable has any value in the SharedPreferences.
                    if (insiderPreferences!!.contains(oldVariable)) {
                        // If the variable is currently being tested (debug mode), don't remove it.
                        if (!insiderPreferences!!
                                .contains("test_contents") || insiderPreferences!!.getString(
                                "test_contents", ""
                            ) != oldVariable
                        ) {
                            insiderPreferences!!.edit().remove(oldVariable).apply()
                        }
                    }
                }
            } catch (e: Exception) {
                com.pelteno.insider.i_2.c.h(e)
            }
        }

        @JvmStatic
        fun storeVariableValues(
            insider: com.pelteno.insider.c_2,
            data: JSONArray?
        ) {
            try {
                for (i in 0 until data!!.length()) {
                    val contentObj: JSONObject = data.getJSONObject(i)
                    val contentId: Int = contentObj.getInt("content_id")
                    val variantId: Int = contentObj.getInt("variant_id")
                    val variables: JSONArray = contentObj.getJSONArray("variables")
                    for (j in 0 until variables.length()) {
                        val variableObj: JSONObject = variables.getJSONObject(j)
                        val variableMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        variableMap.put("content_id", contentId)
                        variableMap.put("variant_id", variantId)
                        variableMap.put("variable_name", variableObj.getString("variable_name"))
                        variableMap.put("new_value", variableObj.get("new_value"))
                        val variableStringifiedVal: String? =
                            com.pelteno.insider.y_2.I(variableMap).toString()
                        val variableName: String? = variableObj.getString("variable_name")
                        val hasVariable: Boolean = insider.r.containsKey(variableName)
                        val registered = insider.r
                        val currentValue: String? =
                            if (hasVariable) registered.get(variableName) as String? else null

                        // Check if the variable is already registered with the same variableStringifiedVal.
                        if (!hasVariable || currentValue == null || currentValue != variableStringifiedVal) {
                            registered.put(variableName, variableStringifiedVal)
                        }
                    }
                }
            } catch (e: Exception) {
                com.pelteno.insider.i_2.c.h(e)
            }
        }

        @JvmStatic
        fun createImageLoader(context: Context): U3.H_2 {
            val navController = U3.H_2(context)
            val provider = navController.v
            provider.a(V3.g_2(provider))
            navController.v.a(V3.i_2())
            navController.v.a(V3.n_2())
            return navController
        }

        @JvmStatic
        fun saveTestVariables(context: Context?, data: JSONArray?) {
            try {
                insiderPreferences = com.pelteno.insider.t_2.c(context, "Insider")
                for (i in 0 until data!!.length()) {
                    val contentObj: JSONObject = data.getJSONObject(i)
                    val contentId: Int = contentObj.getInt("content_id")
                    val variantId: Int = contentObj.getInt("variant_id")
                    val variables: JSONArray = contentObj.getJSONArray("variables")

                    // Loop through the variables
                    for (j in 0 until variables.length()) {
                        val variableObj: JSONObject = variables.getJSONObject(j)
                        val variableMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        variableMap.put("content_id", contentId)
                        variableMap.put("variant_id", variantId)
                        variableMap.put("variable_name", variableObj.getString("variable_name"))
                        variableMap.put("new_value", variableObj.get("new_value"))
                        val variableStringifiedVal: String? =
                            com.pelteno.insider.y_2.I(variableMap).toString()
                        // The variable named in test_contents is skipped, so a value under test is
                        // not overwritten by fetched data.
                        if (!insiderPreferences!!
                                .contains("test_contents") || insiderPreferences!!.getString(
                                "test_contents", ""
                            ) != variableObj.getString("variable_name")
                        ) {
                            insiderPreferences!!.edit().putString(
                                variableObj.getString("variable_name"),
                                variableStringifiedVal
                            ).apply()
                        }
                    }
                }
            } catch (e: Exception) {
                com.pelteno.insider.i_2.c.h(e)
            }
        }

        @JvmStatic
        fun parseModelConfig(modelConfig: JSONObject?): j6.d_2? {
            var model: j6.d_2? = null
            // A null config returns null; any exception while reading the required fields also
            // yields null.
            if (modelConfig == null) return null

            try {
                val useCase: String = modelConfig.getString("use_case")
                val assetUri: String = modelConfig.getString("asset_uri")
                val rulesUri: String? = modelConfig.optString("rules_uri", null)
                val versionId: Int = modelConfig.getInt("version_id")
                val modelManager = j6.e_2.a
                val thresholdsJson: JSONArray? = modelConfig.getJSONArray("thresholds")
                var thresholds: FloatArray?
                if (!u6.a_2.b(j6.e_2::class.java)) {
                    try {
                        if (!u6.a_2.b(modelManager) && thresholdsJson != null) {
                            try {
                                val parsed = FloatArray(thresholdsJson.length())
                                for (i in 0 until thresholdsJson.length()) {
                                    try {
                                        // A threshold that cannot be read leaves 0.0 in its slot;
                                        // a non-numeric string throws NumberFormatException, which
                                        // the outer catch handles by dropping all thresholds.
                                        parsed[i] = thresholdsJson.getString(i).toFloat()
                                    } catch (e: JSONException) {
                                    }
                                }
                                thresholds = parsed
                            } catch (e: Throwable) {
                                u6.a_2.a(modelManager, e)
                                thresholds = null
                            }
                        } else {
                            thresholds = null
                        }
                    } catch (e: Throwable) {
                        u6.a_2.a(j6.e_2::class.java, e)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }

                model = j6.d_2(useCase, assetUri, rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
            return model
        }

        @JvmStatic
        fun closeSuppressed(resource: io.sentry.r_2, cause: Throwable?) {
            try {
                resource.close()
            } catch (th2: Throwable) {
                // A failure from close() is attached to the original cause, so the first error is
                // kept.
                go.f_2.a(cause, th2)
            }
        }

        @JvmStatic
        fun calculateScale(
            width: Int,
            height: Int,
            screenWidth: Int,
            screenHeight: Int,
            contentScale: V4.h_2
        ): Double {
            // For a 1000x500 image on a 500x500 screen, scaleX is 0.5 and scaleY is 1.0; ordinal 0
            // takes the max (1.0, fill) and ordinal 1 the min (0.5, fit). A zero width or height
            // gives infinity or NaN.
            val scaleX: Double = screenWidth.toDouble() / width
            val scaleY: Double = screenHeight.toDouble() / height
            val ordinal = contentScale.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                return Math.min(scaleX, scaleY)
            }
            return Math.max(scaleX, scaleY)
        }

        @JvmStatic
        fun deserializeSentryField(
            event: io.sentry.B1_2,
            fieldName: String,
            reader: io.sentry.z0_2,
            logger: io.sentry.S_2
        ): Boolean {
            when (fieldName) {
                "debug_meta" -> event.n =
                    reader.H0(logger, io.sentry.clientreport.a_2(8)) as io.sentry.protocol.d_2?

                "server_name" -> event.k = reader.J0()
                "contexts" -> {
                    val contexts: io.sentry.protocol.c_2 = io.sentry.clientreport.a_2.c(reader, logger)
                    event.b.k(contexts)
                }

                "environment" -> event.g = reader.J0()
                "breadcrumbs" -> event.m = reader.m0(logger, io.sentry.e_2(0))
                "sdk" -> event.c =
                    reader.H0(logger, io.sentry.clientreport.a_2(19)) as io.sentry.protocol.q_2?

                "dist" -> event.l = reader.J0()
                "tags" -> event.e = c8.c_2.y(
                    reader.E0() as Map<String?, String?>?
                )

                "user" -> event.i =
                    reader.H0(logger, io.sentry.clientreport.a_2(29)) as io.sentry.protocol.D_2?

                "extra" -> event.o = c8.c_2.y(
                    reader.E0() as Map<String?, Any?>?
                )

                "event_id" -> event.a =
                    reader.H0(logger, io.sentry.clientreport.a_2(21)) as io.sentry.protocol.s?

                "release" -> event.f = reader.J0()
                "request" -> event.d =
                    reader.H0(logger, io.sentry.clientreport.a_2(17)) as io.sentry.protocol.m?

                "platform" -> event.h = reader.J0()
                else -> return false
            }
            // Returns false for unknown field names, so the caller can handle them itself.
            return true
        }

        @JvmStatic
        fun downloadModel(
            master: j6.d_2,
            slaves: ArrayList<*>
        ) {
            val useCase: String = master.a
            val modelDir: File? = j6.g_2.b()
            val bestVersion: Int = master.d

            if (modelDir != null) {
                val files: Array<File>? = modelDir.listFiles()

                if (files != null && files.size != 0) {
                    val versionedPrefix: String = useCase + "_" + bestVersion

                    for (file in files) {
                        val filename: String = file.name
                        // If it is a casePrefix (like "bag") but not a versionPrefix (like "bag_..."), remove it.
                        if (filename.startsWith(useCase, false) && !filename.startsWith(versionedPrefix, false)) {
                            file.delete()
                        }
                    }
                }
            }

            val localFilename: String = master.a + "_" + bestVersion
            val callback = f.b_2(slaves, 25)
            val downloadUri: String? = master.b
            val file = File(j6.g_2.b(), localFilename)
            // The download runs only when a URI exists and the file is absent; otherwise the
            // callback gets the local file directly, whether or not it exists.
            if (downloadUri != null && !file.exists()) {
                i6.m(downloadUri, file, callback).execute()
                return
            }
            callback.c(file)
        }

        @JvmStatic
        fun filledCheckIcon(): N0.f_2 {
            // The icon is built once and cached in a static field; two threads racing may each
            // build one, which is harmless.
            val cached = checkIconCache
            if (cached != null) {
                return cached
            }
            val builder = N0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyClipPath = N0.H_2.a
            val fill = H0.Q_2(H0.q_2.b)
            val pathNodes = ArrayList<Any>(32)
            // Path in a 24x24 viewport: move to (9,16.17), line to (4.83,12), relative step
            // (-1.42,1.41), down to (9,19), up to (21,7), relative step (-1.41,-1.41), then close.
            pathNodes.add(N0.n_2(9.0f, 16.17f))
            pathNodes.add(N0.m(4.83f, 12.0f))
            pathNodes.add(N0.u_2(-1.42f, 1.41f))
            pathNodes.add(N0.m(9.0f, 19.0f))
            pathNodes.add(N0.m(21.0f, 7.0f))
            pathNodes.add(N0.u_2(-1.41f, -1.41f))
            pathNodes.add(N0.j_2.c)
            N0.e_2.a(builder, pathNodes, fill)
            val icon = builder.b()
            checkIconCache = icon
            return icon
        }}
