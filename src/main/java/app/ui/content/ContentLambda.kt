/*
 * Turns a ComposableBlock into a two-argument function that takes a composer and an integer of
 * changed flags, and uses the kind fixed at construction to choose one of 26 numbered bodies or a
 * fallback. A body may call content directly under a scope object, hand it to Cards, Frames or
 * Panels, or wrap it in a provided text style or content alpha. Other bodies emit a layout node
 * and run content inside it. Some kinds build and remember a ContentLambda of another kind around
 * the same content, so 5 leads to 4, 7 to 6, 11 to 10 and 15 to 14. Apart from the composer, the
 * only state a call reads is the content and kind it was built with.
 */
package app.ui.content

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import cards.Cards
import checks.Failures
import composable.ComposableBlock
import composable.ComposableBlocks
import dimens.Spacing
import frames.Frames
import graphics.Color
import graphics.ColorMath
import helpers.CompositeKeys
import kotlin.jvm.internal.Lambda
import material.ColorsLocals
import material.Colors
import material.ComponentSizes
import material.ContentAlphaLocals
import material.ContentColorLocals
import material.TextStyles
import material.Typography
import material.TypographyLocals
import node.NodeOps
import panels.Panels
import runtime.ComposerImpl
import runtime.Composables
import sizes.SizeDefaults
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifiers

/**
 * Composable lambda taking (composer, changed flags); [kind] selects how [content] is wrapped.
 */
class ContentLambda(@JvmField val content: ComposableBlock, @JvmField val kind: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    // The middle argument is ignored.
    constructor(content: ComposableBlock, @Suppress("UNUSED_PARAMETER") marker: Int, kind: Int) : this(content, kind)

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException; most bodies
     * also cast the composer to ComposerImpl. Kinds 0 to 16, except 2, 3 and 13, pass the low flag
     * bit and a test of whether the low two bits differ from 2 to shouldExecute, and call
     * skipToGroupEnd when it declines. Kind 17 and above, including the fallback, skip only when
     * the low two bits equal 2 and isSkipping() is true.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Runs content with ContentScope.instance as its receiver and passes 6 as its flags.
            0 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Example: changed = 6 gives 6 and 3 = 2, so hasChanges is false and forceFlag is
                // 0. Changed = 7 gives 3 and 1, so hasChanges is true and forceFlag is 1. Changed
                // = 0 gives hasChanges true with forceFlag 0.
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val scope = ContentScope.instance
                    content.invoke(scope, composerImpl, 6)
                } else composerImpl.skipToGroupEnd()
            }

            // Same shape as kind 0, but the receiver handed to content is ItemScope.instance.
            1 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val scope = ItemScope.instance
                    content.invoke(scope, composerImpl, 6)
                } else composerImpl.skipToGroupEnd()
            }

            // The incoming flags are converted and then dropped. The flags passed on come from
            // updateChangedFlags(7), and there is no skip check, so Frames.frame runs on every
            // invocation of this kind.
            2 -> { val nb = p1 as Composer
                (p2 as Number).toInt()
                val changed = Composables.updateChangedFlags(7)
                Frames.frame(content, nb, changed)
            }

            // Same as kind 2 but routed to Panels.panel. The caller's flags again have no effect
            // on what is passed on.
            3 -> { val nb = p1 as Composer
                (p2 as Number).toInt()
                val changed = Composables.updateChangedFlags(7)
                Panels.panel(content, nb, changed)
            }

            // Reads the typography from the composition and provides its subtitle1 style around
            // content through TextStyles.provide with flags 0. Kind 5 wraps content in this kind,
            // so the style ends up inside its alpha.
            4 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    TextStyles.provide((composerImpl.consume(TypographyLocals.typography) as Typography).subtitle1, content, composerImpl, 0)
                } else composerImpl.skipToGroupEnd()
            }

            // Chooses a content alpha from the theme and the current content colour, then provides
            // it around a remembered kind-4 wrapper, so subtitle1 is applied inside the alpha.
            5 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val alphaLocal = ContentAlphaLocals.contentAlpha
                    val colorValue = (composerImpl.consume(ContentColorLocals.contentColor) as Color).value
                    // Alpha depends on theme lightness and the luminance of the content colour.
                    val useHigher = if ((composerImpl.consume(ColorsLocals.colors) as Colors).isLight()) ColorMath.luminance(colorValue) > 0.5 else ColorMath.luminance(colorValue) < 0.5
                    // Example: in a light theme a colour with luminance 0.9 passes the > 0.5 test
                    // and gets 1.0f, while luminance 0.2 gets 0.87f. In a dark theme the test
                    // becomes < 0.5, so 0.2 gets 1.0f. Exactly 0.5 fails both tests and gets
                    // 0.87f.
                    val alpha = if (useHigher) 1.0f else 0.87f
                    // The wrapper is created here and handed to rememberBlock under a fixed key,
                    // and provide receives it with flags 56. The alpha local is therefore in place
                    // before subtitle1 and content run.
                    Composables.provide(alphaLocal.provides(alpha), ComposableBlocks.rememberBlock(770166432, ContentLambda(content, 4), composerImpl), composerImpl, 56)
                } else composerImpl.skipToGroupEnd()
            }

            // Provides the body2 style from the current typography around content with flags 0.
            // Kind 7 uses this kind as its inner wrapper.
            6 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    TextStyles.provide((composerImpl.consume(TypographyLocals.typography) as Typography).body2, content, composerImpl, 0)
                } else composerImpl.skipToGroupEnd()
            }

            // Uses the same luminance test as kind 5 but a lower pair of alphas. It wraps content
            // in a remembered kind-6 block, so body2 is applied inside the alpha.
            7 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val alphaLocal = ContentAlphaLocals.contentAlpha
                    val colorValue = (composerImpl.consume(ContentColorLocals.contentColor) as Color).value
                    val useHigher = if ((composerImpl.consume(ColorsLocals.colors) as Colors).isLight()) ColorMath.luminance(colorValue) > 0.5 else ColorMath.luminance(colorValue) < 0.5
                    // Example: in a dark theme a colour with luminance 0.3 passes < 0.5 and gets
                    // 0.74f, while luminance 0.8 gets 0.6f.
                    val alpha = if (useHigher) 0.74f else 0.6f
                    // The key passed to rememberBlock here differs from the one in kind 5, and the
                    // inner kind is 6 rather than 4.
                    Composables.provide(alphaLocal.provides(alpha), ComposableBlocks.rememberBlock(2115920639, ContentLambda(content, 6), composerImpl), composerImpl, 56)
                } else composerImpl.skipToGroupEnd()
            }

            // Uses the same alpha choice as kind 5, 1.0f or 0.87f, but hands content to provide
            // directly, with no wrapper and no rememberBlock. The flags passed are 8 instead of
            // 56.
            8 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val alphaLocal = ContentAlphaLocals.contentAlpha
                    val colorValue = (composerImpl.consume(ContentColorLocals.contentColor) as Color).value
                    val useHigher = if ((composerImpl.consume(ColorsLocals.colors) as Colors).isLight()) ColorMath.luminance(colorValue) > 0.5 else ColorMath.luminance(colorValue) < 0.5
                    val alpha = if (useHigher) 1.0f else 0.87f
                    Composables.provide(alphaLocal.provides(alpha), content, composerImpl, 8)
                } else composerImpl.skipToGroupEnd()
            }

            // Emits a row node and runs content inside it with RowScopeImpl.instance and flags 6.
            // The modifier is built from Modifiers.empty and 1.0f. The measure policy uses start
            // arrangement and vertical centring.
            9 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val modifier = androidx.compose.foundation.layout.d_2.c(Modifiers.empty, 1.0f)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composerImpl, 54)
                    // The key hash, the local map and the materialised modifier are all read
                    // before startReusableNode. They are then written onto the node by the update
                    // calls that follow.
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    // startReusableNode opens the group that end(true) closes. The factory creates
                    // a node only while inserting; otherwise the existing node is reused. The
                    // update calls must come after this, because they act on that node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(composerImpl, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value no
                    // longer equals the current compound key hash. An unchanged hash is therefore
                    // not written again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    // The materialised modifier is applied last, after the measure policy, the
                    // locals and the key hash.
                    Composables.update(composerImpl, materialized, NodeOps.setModifier)
                    val row = RowScopeImpl.instance
                    content.invoke(row, composerImpl, 6)
                    // Closes the node group opened by startReusableNode. Content runs before this,
                    // so anything it emits becomes a child of this row.
                    composerImpl.end(true)
                } else composerImpl.skipToGroupEnd()
            }

            // Emits a box node whose modifier is built from ComponentSizes.minSize for both size
            // arguments, with a centred, non-propagating box policy. Content is invoked with only
            // the composer and flags 0.
            10 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val baseModifier = Modifiers.empty
                    val side = ComponentSizes.minSize
                    val modifier = androidx.compose.foundation.layout.d_2.a(side, side, baseModifier)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(composerImpl, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(composerImpl, materialized, NodeOps.setModifier)
                    content.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else composerImpl.skipToGroupEnd()
            }

            // Provides the button style from the current typography around a remembered kind-10
            // wrapper with flags 48. Content therefore sits in the centred minimum-size box under
            // that style.
            11 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    TextStyles.provide((composerImpl.consume(TypographyLocals.typography) as Typography).button, ComposableBlocks.rememberBlock(-1567914264, ContentLambda(content, 10), composerImpl), composerImpl, 48)
                } else composerImpl.skipToGroupEnd()
            }

            // Passes content to Cards.card with flags 0, but only after the shouldExecute check
            // succeeds.
            12 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    Cards.card(content, composerImpl, 0)
                } else composerImpl.skipToGroupEnd()
            }

            // Calls Cards.card with no skip check. The caller's flags are discarded in favour of
            // updateChangedFlags(1).
            13 -> { val nb = p1 as Composer
                (p2 as Number).toInt()
                val changed = Composables.updateChangedFlags(1)
                Cards.card(content, nb, changed)
            }

            // Invokes content with RowScopeImpl.instance and flags 0 and emits no node itself.
            // Kind 15 wraps content in this kind.
            14 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    content.invoke(RowScopeImpl.instance, composerImpl, 0)
                } else composerImpl.skipToGroupEnd()
            }

            // Computes the alpha as in kind 5, 1.0f or 0.87f, and provides it around a remembered
            // kind-14 wrapper with flags 56.
            15 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    // The composition reads for colour and theme sit in a replace group with a
                    // fixed key. end(false) closes that group before provide runs, so the group
                    // holds only the alpha computation.
                    composerImpl.startReplaceGroup(-186854702)
                    val colorValue = (composerImpl.consume(ContentColorLocals.contentColor) as Color).value
                    val useHigher = if ((composerImpl.consume(ColorsLocals.colors) as Colors).isLight()) ColorMath.luminance(colorValue) > 0.5 else ColorMath.luminance(colorValue) < 0.5
                    val alpha = if (useHigher) 1.0f else 0.87f
                    composerImpl.end(false)
                    Composables.provide(ContentAlphaLocals.contentAlpha.provides(alpha), ComposableBlocks.rememberBlock(-1705995688, ContentLambda(content, 14), composerImpl), composerImpl, 56)
                } else composerImpl.skipToGroupEnd()
            }

            // Emits a column node with top arrangement and start alignment on an empty modifier.
            // Content then runs with ColumnScopeImpl.instance and flags 6, and end(true) closes
            // the node.
            16 -> { val nb = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = nb as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val baseModifier = Modifiers.empty
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, baseModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(composerImpl, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(composerImpl, materialized, NodeOps.setModifier)
                    val column = ColumnScopeImpl.instance
                    content.invoke(column, composerImpl, 6)
                    composerImpl.end(true)
                } else composerImpl.skipToGroupEnd()
            }

            // From here on the skip test reads the composer directly. Example: changed = 2 skips
            // only if isSkipping() is true, while changed = 3 or 0 always runs the body, because
            // the low two bits are not 2.
            17 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    // The modifier is built from Modifiers.empty and Spacing.boxPadding, then
                    // chained with HorizontalAlignElement(centerHorizontally). The box uses the
                    // top-start policy and content runs with flags 0.
                    val modifier = androidx.compose.foundation.layout.a_2.k(Modifiers.empty, Spacing.boxPadding)
                    val centerHorizontally = Alignments.centerHorizontally
                    val alignedModifier = modifier.then(HorizontalAlignElement(centerHorizontally))
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, alignedModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            18 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    // Emits a box whose modifier starts from a LayoutWeightElement of 1.0f with
                    // false as its second argument. It is then combined with
                    // Spacing.weightedPadding and start horizontal alignment.
                    val weight = 1.0f
                    // A weight not above zero would go to Failures.illegalArgument, and one above
                    // Float.MAX_VALUE would be capped. With the constant 1.0f neither branch
                    // applies, and the element receives 1.0f.
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.k(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false), Spacing.weightedPadding)
                    val start = Alignments.start
                    val alignedModifier = modifier.then(HorizontalAlignElement(start))
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, alignedModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            // Same row node as kind 9, start arrangement and vertical centring with content under
            // RowScopeImpl.instance and flags 6. The modifier is Modifiers.empty rather than one
            // built with 1.0f.
            19 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val arrangement = Arrangements.start
                    val centerVertically = Alignments.centerVertically
                    val baseModifier = Modifiers.empty
                    val measurePolicy = RowLayout.measurePolicy(arrangement, centerVertically, nb, 54)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, baseModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    val row = RowScopeImpl.instance
                    content.invoke(row, nb, 6)
                    composerImpl.end(true)
                }
            }

            // Emits a top-start box whose whole modifier is a LayoutWeightElement of 1.0f with
            // true as its second argument. It uses the same guard and cap on the weight as kind
            // 18.
            20 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, weightElement)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            // Emits a box on an empty modifier whose policy aligns to bottomStart. Content runs
            // inside it with flags 0.
            21 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val bottomStart = Alignments.bottomStart
                    val baseModifier = Modifiers.empty
                    val measurePolicy = BoxLayout.measurePolicy(bottomStart, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, baseModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            // Emits a centred box whose modifier is built from SizeDefaults.baseModifier and
            // SizeDefaults.minSize. The box policy does not propagate.
            22 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.m(SizeDefaults.baseModifier, SizeDefaults.minSize)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            // Emits a centred box whose modifier is built from Modifiers.empty and 1.0f. Apart
            // from the modifier, the node steps match kind 22.
            23 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.e(Modifiers.empty, 1.0f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            // Builds a weight element of 1.0f with true as its second argument, guarded as in kind
            // 18. It then passes that element, two zero ints, two 0.0f values and 10 to the
            // modifier builder before emitting a top-start box.
            24 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0, 0.0f, 0, 0.0f, 10)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }

            // Runs content with flags 0 after the skip test. Unlike its neighbours, this kind
            // emits no node and provides nothing.
            25 -> { val nb = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    content.invoke(nb, 0)
                }
            }

            else -> { val nb = p1 as Composer
                // Any kind outside 0 to 25 ends up here. The modifier is built from
                // Modifiers.empty and the string "Container". This is the only box in the switch
                // whose measure policy receives true as its second argument.
                if (((p2 as Number).toInt() and 3) == 2 && (nb as ComposerImpl).isSkipping()) {
                    nb.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.a_2.c(Modifiers.empty, "Container")
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val composerImpl = nb as ComposerImpl
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(nb, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) { composerImpl.createNode(nodeFactory) } else { composerImpl.useNode() }
                    Composables.update(nb, measurePolicy, NodeOps.setMeasurePolicy)
                    Composables.update(nb, localMap, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        CompositeKeys.update(compoundKey, composerImpl, compoundKey, keyHashSetter)
                    }
                    Composables.update(nb, materialized, NodeOps.setModifier)
                    content.invoke(nb, 0)
                    composerImpl.end(true)
                }
            }
        }
    }
}
