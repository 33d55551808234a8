package animation.lambdas

// Library and SDK code that the minifier merged into BasketPageFragmentBase: Compose
// foundation's layout, pointer, text field minimum-size, selection handle and tab indicator
// modifiers (kinds 0 to 10), Compose text's locale-aware uppercase (12), Usercentrics' language
// change and layer view binding (13, 14), and two Material Text content lambdas of a library
// screen (11, and the else case with its item title). They read those libraries' minified
// internals, so this file stays out of the build; nothing in the project builds a
// BasketPageFragmentBase. The members stand as they stood in BasketPageFragmentBase.kt (the
// class renamed).

import actions.PairedAction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.DualCaptureLambda
import config.SettingsSnapshot
import core.ChangeLanguageTask
import core.ConsentCore
import elements.CallbackElement
import elements.ConfigElement
import elements.ContentScope
import elements.ElementConfig
import elements.StateConfig
import elements.StateElement
import errors.ConsentError
import errors.ConsentException
import facade.ConsentFacade
import fonts.FontResolver
import fonts.FontResolverImpl
import fonts.FontWeightValue
import footers.FooterData
import geometry.OffsetValue
import handles.SelectionManager
import handles.SizeAction
import headers.HeaderData
import helpers.NodeUpdates
import indicator.IndicatorPosition
import input.PointerChange
import intl.LocaleProviders
import intl.LocaleSet
import intl.LocaleValue
import items.ItemModel
import layer.LayerContent
import layer.LayerView
import locals.UiLocals
import material.TextComposables
import material.TypeScale
import material.TypeScales
import measuring.MeasurableChild
import measuring.MeasuringScope
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.ModifierComposition
import motion.AnimatedStates
import motion.Easings
import motion.MotionSpecs
import nodes.NodeSetters
import offsets.StateOffsetLambda
import placement.CapturePlacementLambda
import ranges.RangeMath
import resolution.StyleResolver
import resources.ResourceStrings
import runtime.ComposeHelpers
import runtime.ComposerDefaults
import runtime.ComposerState
import runtime.MutableStateValue
import runtime.StateValue
import runtime.UpdaterScope
import selection.SelectionController
import editing.FieldValue
import services.LanguageService
import settings.LanguageEntry
import settings.LanguageList
import styling.TextStyleSpec
import textfield.DragTracker
import textfield.HandleState
import textfield.MinSizeState
import textfield.TextMeasures
import textranges.RangePacking
import unit.ConstraintsValue
import unit.DensityInfo
import unit.Direction
import unit.DpValue
import unit.PackedSize

/**
 * One of several bodies selected by kind; each branch casts the three arguments and captured to
 * the types that branch expects, so a mismatched kind fails with a cast exception.
 */
class BasketPageFragmentBaseLibraryCopies(
    val captured: Any?, val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierRoot = BaseModifier.INSTANCE
        val empty = ComposerDefaults.EMPTY

        return when (kind) {
            0 -> {
                val scope = p1 as MeasuringScope
                // Measures the child with the incoming constraints unchanged and lays out at
                // exactly the child's size.
                val placeable = (p2 as MeasurableChild).measure((p3 as ConstraintsValue).value)
                val width = placeable.width
                val height = placeable.height

                val owner = captured as MeasureOwner

                MeasuringScope.layout(scope, width, height, DualCaptureLambda(4, placeable, owner))
            }
            1 -> {
                val previous = p1 as PointerChange
                val change = p2 as PointerChange
                // The drag delta is read but unused; only the absolute pointer position is
                // forwarded to the listener.
                val dragAmount = (p3 as OffsetValue).packedValue

                val position = change.position

                (captured as DragTracker).listener.onDrag(position)

                Unit
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerState

                composerImpl.startGroup(114_694_318)

                val config = captured as ElementConfig

                // The element is rebuilt only when the config changes or on first composition;
                // otherwise the remembered instance is reused so the modifier stays equal across
                // recompositions.
                val changed = composerImpl.changed(config)
                var rememberedValue = composerImpl.rememberedValue()

                if (changed || rememberedValue === empty) {
                    rememberedValue = ConfigElement(config)

                    composerImpl.updateRememberedValue(rememberedValue)
                }

                val element = rememberedValue as ConfigElement

                composerImpl.endGroup(false)

                element
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerState

                composerImpl.startGroup(-1_608_161_351)

                val function = captured as Function1<Any?, Any?>

                // Keyed on the function instance, so passing a new lambda each recomposition
                // recreates the element every time.
                val changed = composerImpl.changed(function)
                var rememberedValue = composerImpl.rememberedValue()

                if (changed || rememberedValue === empty) {
                    rememberedValue = CallbackElement(function)

                    composerImpl.updateRememberedValue(rememberedValue)
                }

                val element = rememberedValue as CallbackElement

                composerImpl.endGroup(false)

                element
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerState

                composerImpl.startGroup(-1_415_685_722)

                val values = captured as StateConfig

                val changed = composerImpl.changed(values)
                var rememberedValue = composerImpl.rememberedValue()

                if (changed || rememberedValue === empty) {
                    rememberedValue = StateElement(values)

                    composerImpl.updateRememberedValue(rememberedValue)
                }

                val element = rememberedValue as StateElement

                composerImpl.endGroup(false)

                element
            }
            5 -> {
                val nodeComposer = (p1 as UpdaterScope).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The key hash comes from the outer composer, while node updates go to the node
                // composer from the updater scope.
                val keyHash = (composer as ComposerState).compositeKeyHash
                val composedModifier = ModifierComposition.materialize(composer, captured as Modifier)
                val composerImpl = nodeComposer as ComposerState

                composerImpl.startReplaceableGroup(509_942_095)

                ComposeHelpers.updateNode(composerImpl, composedModifier, NodeSetters.SET_MODIFIER)

                val setKeyHash = NodeSetters.SET_KEY_HASH

                // The key hash is rewritten only when inserting or when it differs from the
                // remembered one, which avoids redundant node updates.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }

                composerImpl.endGroup(false)

                Unit
            }
            6 -> {
                val scope = p1 as MeasuringScope
                val measurable = p2 as MeasurableChild
                val constraints = (p3 as ConstraintsValue).value

                // minSize packs width in the high 32 bits and height in the low 32 bits, for
                // example width 40 and height 18 give (40 shl 32) or 18.
                val minSize = (captured as MinSizeState).minSize

                // Measures with the minimum size raised to the default text size, kept inside the constraints.
                val placeable = measurable.measure(
                    ConstraintsValue.copy(
                        constraints,
                        RangeMath.clamp((minSize shr 32).toInt(), ConstraintsValue.minWidth(constraints), ConstraintsValue.maxWidth(constraints)),
                        0,
                        RangeMath.clamp((0xffffffffL and minSize).toInt(), ConstraintsValue.minHeight(constraints), ConstraintsValue.maxHeight(constraints)),
                        0,
                        10
                    )
                )

                // Placed at the measured size, which already lies within the constraints because
                // of the clamping above.
                MeasuringScope.layout(scope, placeable.width, placeable.height, CapturePlacementLambda(placeable, 13))
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerState

                composerImpl.startGroup(1_582_736_677)

                val density = composerImpl.consume(UiLocals.DENSITY) as DensityInfo
                val fontResolver = composerImpl.consume(UiLocals.FONT_RESOLVER) as FontResolver
                val layoutDirection = composerImpl.consume(UiLocals.LAYOUT_DIRECTION) as Direction

                val style = captured as TextStyleSpec

                // Defaults are resolved against layout direction, so a direction change must also
                // invalidate the resolved style.
                val changed = composerImpl.changed(style) or composerImpl.changed(layoutDirection)
                var rememberedStyle = composerImpl.rememberedValue()

                if (changed || rememberedStyle === empty) {
                    rememberedStyle = StyleResolver.resolveDefaults(style, layoutDirection)

                    composerImpl.updateRememberedValue(rememberedStyle)
                }

                val resolvedStyle = rememberedStyle as TextStyleSpec

                val changed1 = composerImpl.changed(fontResolver) or composerImpl.changed(resolvedStyle)
                var rememberedTypeface = composerImpl.rememberedValue()

                if (changed1 || rememberedTypeface === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight ?: FontWeightValue.DEFAULT
                    val fontStyle = spanStyle.fontStyle
                    val fontStyleValue = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    // Null weight, style and synthesis fall back to the default weight, 0 and
                    // 65535 before the font lookup.
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535

                    rememberedTypeface = (fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)

                    composerImpl.updateRememberedValue(rememberedTypeface)
                }

                val typefaceState = rememberedTypeface as StateValue

                var rememberedHolder = composerImpl.rememberedValue()

                // The holder is created once and then updated in place below, so the measure
                // lambda keeps one stable holder instance.
                if (rememberedHolder === empty) {
                    val typeface = typefaceState.value
                    val holder = MinSizeState()

                    rememberedHolder = holder

                    holder.layoutDirection = layoutDirection
                    holder.density = density
                    holder.fontResolver = fontResolver
                    holder.style = style
                    holder.typeface = typeface
                    holder.minSize = TextMeasures.defaultSize(style, density, fontResolver)

                    composerImpl.updateRememberedValue(rememberedHolder)
                }

                val holder = rememberedHolder as MinSizeState
                val typeface = typefaceState.value

                // Recomputes the default size only when an input actually differs, since measuring
                // text is comparatively costly.
                if (layoutDirection !== holder.layoutDirection || density != holder.density || fontResolver != holder.fontResolver
                    || resolvedStyle != holder.style || typeface != holder.typeface) {
                    holder.layoutDirection = layoutDirection
                    holder.density = density
                    holder.fontResolver = fontResolver
                    holder.style = resolvedStyle
                    holder.typeface = typeface
                    holder.minSize = TextMeasures.defaultSize(resolvedStyle, density, fontResolver)
                }

                val changedInstance = composerImpl.changedInstance(holder)
                var rememberedMeasure = composerImpl.rememberedValue()

                if (changedInstance || rememberedMeasure === empty) {
                    // Kind 6 is the measure branch of this class, reading minSize from this holder
                    // at measure time.
                    rememberedMeasure = BasketPageFragmentBase(holder, 6)

                    composerImpl.updateRememberedValue(rememberedMeasure)
                }

                val modifier2 = androidx.compose.ui.layout.a_2.b(modifierRoot, rememberedMeasure as Function3<Any?, Any?, Any?, Any?>)

                composerImpl.endGroup(false)

                modifier2
            }
            8 -> {
                // from and to are transformed offsets unless useRawIndices is true, in which case
                // they are already original indices.
                var from = (p1 as Number).toInt()
                var to = (p2 as Number).toInt()
                val useRawIndices = p3 as Boolean

                val controller = captured as SelectionController

                if (!useRawIndices) {
                    from = controller.offsetMapping.toOriginal(from)
                }

                if (!useRawIndices) {
                    to = controller.offsetMapping.toOriginal(to)
                }

                var handled = true

                if (controller.enabled) {
                    val selection = controller.fieldValue.selection

                    // Selection packs start in the high 32 bits and end in the low 32 bits; an
                    // unchanged selection returns false without touching state.
                    if (from != (selection shr 32).toInt() || to != (0xffffffffL and selection).toInt()) {
                        // Accepts reversed ranges; both ends must lie within 0 and the text
                        // length, inclusive.
                        if (Math.min(from, to) >= 0 && Math.max(from, to) <= controller.fieldValue.text.text.length) {
                            // A non-empty transformed range enters selecting mode; a collapsed or
                            // raw range hides the toolbar and handles.
                            if (!useRawIndices && from != to) {
                                controller.manager.setSelecting(true)
                            } else {
                                val manager = controller.manager

                                manager.setToolbarShown(false)
                                manager.setHandleState(HandleState.None)
                            }

                            val callback = controller.state.onValueChange
                            val text = controller.fieldValue.text
                            val range = RangePacking.pack(from, to)

                            // The composition is cleared by passing null with the new selection.
                            callback.invoke(FieldValue(text, range, null))
                        } else {
                            val manager = controller.manager

                            manager.setToolbarShown(false)
                            manager.setHandleState(HandleState.None)

                            // An out-of-range request also hides the toolbar and handles before
                            // reporting false.
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }

                handled
            }
            9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerState

                composerImpl.startGroup(1_980_580_247)

                val density = composerImpl.consume(UiLocals.DENSITY) as DensityInfo
                var rememberedSize = composerImpl.rememberedValue()

                if (rememberedSize === empty) {
                    // The size starts as packed 0 until the first size callback writes a measured
                    // value.
                    rememberedSize = ComposeHelpers.stateOf(PackedSize(0L))

                    composerImpl.updateRememberedValue(rememberedSize)
                }

                val sizeState = rememberedSize as MutableStateValue

                val manager = captured as SelectionManager

                val changedInstance = composerImpl.changedInstance(manager)
                var rememberedCenter = composerImpl.rememberedValue()

                if (changedInstance || rememberedCenter === empty) {
                    rememberedCenter = PairedAction(3, manager, sizeState)

                    composerImpl.updateRememberedValue(rememberedCenter)
                }

                val center = rememberedCenter as Function0<Any?>

                val changed = composerImpl.changed(density)
                var rememberedSizeChange = composerImpl.rememberedValue()

                if (changed || rememberedSizeChange === empty) {
                    // Rebuilt when density changes, since the size conversion depends on it.
                    rememberedSizeChange = SizeAction(density, sizeState, 1)

                    composerImpl.updateRememberedValue(rememberedSizeChange)
                }

                val onSizeChanged = rememberedSizeChange as Function1<Any?, Any?>

                val modifier2 = ModifierComposition.composed(modifier, ComposedFactoryLambda(6, center, onSizeChanged))

                composerImpl.endGroup(false)

                modifier2
            }
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerState

                composerImpl.startGroup(-398_757_863)

                val position = captured as IndicatorPosition

                val targetSize = position.size
                val easing = Easings.DEFAULT

                // Size and offset use the same 250 ms tween, so width and position move together.
                val sizeState = AnimatedStates.animate(targetSize, MotionSpecs.tween(250, 0, easing, 2), composerImpl, 0, 12)

                val offsetSpec = MotionSpecs.tween(250, 0, easing, 2)

                val offsetState = AnimatedStates.animate(position.offset, offsetSpec, composerImpl, 0, 12)

                val modifier1 = androidx.compose.foundation.layout.d_2.w(
                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                    Alignments.VERTICAL,
                    2
                )

                val changed = composerImpl.changed(offsetState)
                var rememberedOffset = composerImpl.rememberedValue()

                if (changed || rememberedOffset === empty) {
                    // Reads the offset state inside the lambda, so offset changes apply at
                    // placement without recomposing.
                    rememberedOffset = StateOffsetLambda(offsetState, 22)

                    composerImpl.updateRememberedValue(rememberedOffset)
                }

                val modifier2 = androidx.compose.foundation.layout.d_2.t(
                    androidx.compose.foundation.layout.a_2.i(modifier1, rememberedOffset as Function1<Any?, Any?>),
                    (sizeState.value as DpValue).value
                )

                composerImpl.endGroup(false)

                modifier2
            }
            11 -> {
                val scope = p1 as ContentScope
                val composer = p2 as Composer

                // Skips when no parameter changed and the composer allows skipping.
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as ComposerState).isSkipping()) {
                    (composer as ComposerState).skipToGroupEnd()
                } else {
                    TextComposables.text(
                        captured as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070
                    )
                }

                Unit
            }
            12 -> {
                val value = p1 as String
                val startIndex = (p2 as Number).toInt()
                val endIndex = (p3 as Number).toInt()

                // endIndex is exclusive; indices outside the string throw from substring.
                val substring = value.substring(startIndex, endIndex)

                val localeSet = captured as LocaleSet

                // Falls back to the platform's first locale when the set is empty.
                val locale = (if (localeSet.locales.isEmpty()) {
                    LocaleProviders.PLATFORM.current().locales[0] as LocaleValue
                } else {
                    localeSet.locales[0] as LocaleValue
                }).locale

                substring.uppercase(locale)
            }
            13 -> {
                val language = p1 as String
                val onSuccess = p2 as Function1<Any?, Any?>
                val onFailure = p3 as Function1<Any?, Any?>

                val consentFacade = captured as ConsentFacade

                val successAction = PairedAction(28, consentFacade, onSuccess)
                val failureAction = io.sentry.android.replay.capture.g_2(19, consentFacade, onFailure)
                val consentCore = consentFacade.delegate as ConsentCore
                val application = consentCore.application
                val languageService = application.languageServiceLazy.value as LanguageService

                // Requesting the current language succeeds immediately without dispatching work.
                if (language == languageService.currentLanguage) {
                    successAction.invoke()
                } else {
                    val settingsData = (languageService.settingsSource.settingsLazy.value as SettingsSnapshot).data
                    val primaryLanguages = settingsData.primaryLanguages

                    // Primary languages take precedence over fallback languages, and having
                    // neither makes every language unsupported.
                    val supportedLanguages: List<Any?> = if (primaryLanguages != null) {
                        ((primaryLanguages.languages as LanguageList).entries as Iterable<LanguageEntry>).map { it.code }
                    } else {
                        val fallbackLanguages = settingsData.fallbackLanguages

                        if (fallbackLanguages != null) {
                            ((fallbackLanguages.languages as LanguageList).entries as Iterable<LanguageEntry>).map { it.code }
                        } else {
                            emptyList()
                        }
                    }

                    // An unsupported language fails synchronously through the failure action and
                    // dispatches no task.
                    if (!supportedLanguages.contains(language)) {
                        val message = "Cannot change the language to '" + language +
                            "' as it is not supported by your configuration. Please add it to your configuration at: Configuration Section > Setup Tab > Language Settings"

                        failureAction.invoke(ConsentException(ConsentError(message, null)))
                    } else {
                        val task = application.dispatcher().dispatch(ChangeLanguageTask(languageService, consentCore, language, null))

                        // Success and failure of the dispatched task are routed through the core
                        // to the wrapped callbacks.
                        task.onSuccess(io.sentry.android.replay.capture.g_2(15, consentCore, successAction))
                        task.onFailure(io.sentry.android.replay.capture.g_2(16, consentCore, failureAction))
                    }
                }

                Unit
            }
            14 -> {
                val content = p1 as LayerContent
                val header = p2 as HeaderData
                val footer = p3 as FooterData

                val layerView = captured as LayerView

                // Header and footer are bound before the content.
                LayerView.headerOf(layerView).bind(layerView.layoutSettings, header)
                LayerView.footerOf(layerView).bind(footer)
                LayerView.bindContent(layerView, content)

                Unit
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                // Skips when no parameter changed and the composer allows skipping.
                if ((flags and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
                    (composer as ComposerState).skipToGroupEnd()
                } else {
                    val title = ResourceStrings.stringOf(composer, 2131953431)
                    val details = (captured as ItemModel).details
                    val composerImpl = composer as ComposerState

                    composerImpl.startGroup(-1_447_769_806)

                    // Reads the body style from the current type scale inside its own group.
                    val style = (composerImpl.consume(TypeScales.CURRENT) as TypeScale).bodyStyle

                    composerImpl.endGroup(false)

                    TextComposables.text(
                        title, androidx.compose.foundation.layout.a_2.m(16, 4, modifierRoot), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, style, composerImpl, 48, 0, 65532
                    )
                }

                Unit
            }
        }
    }
}
