/*
 * Composable that renders an icon chip through NotificationIntentFactory.buildChip. It fills in
 * defaults for omitted arguments and remembers both a coroutine scope and a TabRowStateHolder
 * built from the four TabRowValues values. It then starts two effects: StateCopyCoroutine keyed on
 * colors, and ChipCoroutine keyed on the scope. The holder's animator state supplies the
 * ActionItem value passed to the chip. Groups must open and close in the same order on every
 * composition, because remembered values are read back by position.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import animation.ChipStateHolder;
import app.support.NotificationIntentFactory;
import app.ui.selection.HashCombiner;
import drawing.ComposableLambda;
import drawing.ComposableLambdas;
import interaction.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.ButtonShape;
import layout.CornerSize;
import layout.CornerSizeKt;
import modifiers.ModifierCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.RecomposeScope;
import semantics.SemanticsModifiers;
import ui.units.ActionItem;

public abstract class IconButtonHost {

    public static final float minHeight = 56;

    public static final void renderChip(
            final Function0 onClick, Modifier modifier, ButtonShape shape, long containerColor,
            long contentColor, TabRowValues colors, ComposableLambda icon,
            Composer composer, final int changed, final int changed2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1028985328);
        // dirty gives parameter i the bits 3i+1 to 3i+3. Within that slot, (4 << 3i) means
        // changed, (2 << 3i) means unchanged, and 0 means unknown, which sends the value to the
        // composer. For modifier (i = 1), 32 is changed and 16 is unchanged.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // changed2 flags omitted arguments: 2 is modifier, 4 the third slot, 8 shape, 32
        // contentColor and 64 colors. Omitted ones are marked unchanged here and get their
        // defaults below.
        int modifierDefault = changed2 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed2 & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // The third slot has no parameter here, so it is always compared against null.
            dirty |= composerImpl.changed((Object) null) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            int shapeBits;
            if ((changed2 & 8) == 0) {
                if (composerImpl.changed(shape)) {
                    shapeBits = 2048;
                } else {
                    shapeBits = 1024;
                }
            } else {
                shapeBits = 1024;
            }
            dirty |= shapeBits;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(containerColor) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            int contentColorBits;
            if ((changed2 & 32) == 0 && composerImpl.changed(contentColor)) {
                contentColorBits = 131072;
            } else {
                contentColorBits = 65536;
            }
            dirty |= contentColorBits;
        }
        if ((1572864 & changed) == 0) {
            int colorsBits;
            if ((changed2 & 64) == 0) {
                if (composerImpl.changed(colors)) {
                    colorsBits = 1048576;
                } else {
                    colorsBits = 524288;
                }
            } else {
                colorsBits = 524288;
            }
            dirty |= colorsBits;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.changedInstance(icon) ? 8388608 : 4194304;
        }
        boolean changedDefault = true;
        // 4793490 is the unchanged bit of all eight slots, and 4793491 adds bit 0. The second
        // argument is false only when every slot reads unchanged and bit 0 is clear. Example: if
        // only containerColor changed, its slot holds 16384 instead of 8192, the masked value
        // differs from 4793490, and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            composerImpl.startDefaults();
            // Bit 0 of changed, with defaults still valid, skips the defaults block. The slots of
            // defaulted shape, contentColor and colors are then cleared to 0, so those values
            // count as unknown.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((changed2 & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((changed2 & 32) != 0) {
                    dirty &= ~0x70000;
                }
                dirty = (changed2 & 64) != 0 ? dirty & ~0x380000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.Default;
                }
                if ((changed2 & 8) != 0) {
                    ButtonShape themeShape = ((ShapesHolder) composerImpl.consume(LocalShapes.LocalShape)).shape;
                    CornerSize size = CornerSizeKt.cornerSize(50);
                    themeShape.getClass();
                    shape = new ButtonShape(size, size, size, size);
                    dirty &= ~0x1c00;
                }
                if ((changed2 & 32) != 0) {
                    contentColor = Lifecycle.contentColorFor(containerColor, composerImpl);
                    dirty &= ~0x70000;
                }
                if ((changed2 & 64) != 0) {
                    float start = 6;
                    float top = 12;
                    float end = 8;
                    float bottom = 8;
                    // The four defaults are constants, so the remembered TabRowValues is built on
                    // the first run and reused afterwards.
                    boolean valuesChanged = composerImpl.changed(start) | composerImpl.changed(top) | composerImpl.changed(end) | composerImpl.changed(bottom);
                    Object rememberedColors = composerImpl.rememberedValue();
                    if (valuesChanged || rememberedColors == ComposerEmpty.Empty) {
                        rememberedColors = new TabRowValues(start, top, end, bottom);
                        composerImpl.updateRememberedValue(rememberedColors);
                    }
                    colors = (TabRowValues) rememberedColors;
                    dirty &= ~0x380000;
                }
            }
            composerImpl.endDefaults();
            EmptyMarker emptyMarker = ComposerEmpty.Empty;
            composerImpl.startReplaceableGroup(-1991740377);
            Object rememberedScope = composerImpl.rememberedValue();
            // The scope is created once and remembered, so both effects below see the same scope
            // across recompositions.
            CoroutineScope coroutineScope = (CoroutineScope) (rememberedScope == emptyMarker ? HashCombiner.rememberCoroutineScope(composerImpl) : rememberedScope);
            composerImpl.endReplaceableGroup(false);
            final Modifier modifier2 = SemanticsModifiers.semantics(modifier, false, ChipSemantics.Block);
            // Shifting right by 15 moves the colors slot (bits 19 to 21) to bits 4 to 6, where the
            // 0x30 and 0x20 tests below read it.
            int shifted = dirty >> 15;
            int colorsDirty = shifted & 0x70;
            colors.getClass();
            composerImpl.startReplaceableGroup(-478475335);
            boolean scopeChanged = composerImpl.changed(coroutineScope);
            Object rememberedHolder = composerImpl.rememberedValue();
            if (scopeChanged || rememberedHolder == emptyMarker) {
                float start = colors.start;
                float bottom = colors.bottom;
                float top = colors.top;
                float end = colors.end;
                rememberedHolder = new TabRowStateHolder(start, top, end, bottom);
                composerImpl.updateRememberedValue(rememberedHolder);
            }
            final TabRowStateHolder tabRowStateHolder = (TabRowStateHolder) rememberedHolder;
            // holderChanged is true when any of these holds: the holder instance changed; the
            // colors slot says changed (0x20); or the slot is unknown (0) or has 0x40 set and the
            // composer reports that colors changed. changed(colors) is asked only in that last
            // case.
            boolean holderChanged = composerImpl.changedInstance(tabRowStateHolder)
                    | (((colorsDirty ^ 0x30) <= 32 || !composerImpl.changed(colors)) && (shifted & 0x30) != 32 ? false : changedDefault);
            Object rememberedCopy = composerImpl.rememberedValue();
            if (holderChanged || rememberedCopy == emptyMarker) {
                rememberedCopy = new StateCopyCoroutine(tabRowStateHolder, colors, null);
                composerImpl.updateRememberedValue(rememberedCopy);
            }
            ComposerUtils.launchedEffect(composerImpl, colors, (Function2) rememberedCopy);
            boolean chipChanged = composerImpl.changed(coroutineScope) | composerImpl.changedInstance(tabRowStateHolder);
            Object rememberedChip = composerImpl.rememberedValue();
            if (chipChanged || rememberedChip == emptyMarker) {
                rememberedChip = new ChipCoroutine(coroutineScope, tabRowStateHolder, null);
                composerImpl.updateRememberedValue(rememberedChip);
            }
            ComposerUtils.launchedEffect(composerImpl, coroutineScope, (Function2) rememberedChip);
            final ChipStateHolder chipState = tabRowStateHolder.animator.state;
            composerImpl.endReplaceableGroup(false);
            // Masks 14, 7168, 57344 and 458752 copy the onClick, shape, containerColor and
            // contentColor slots as they are. buildChip takes those arguments at the same
            // positions 0, 3, 4 and 5.
            int variable = (dirty & 14) | 805306368 | (dirty & 7168) | (57344 & dirty) | (dirty & 458752);
            NotificationIntentFactory.buildChip(onClick, modifier2, false, shape, containerColor, contentColor,
                    ((ActionItem) chipState.flow.getValue()).value, coroutineScope,
                    ComposableLambdas.composableLambda(1972871863, new ChipLambda(contentColor, icon, 0), composerImpl),
                    composerImpl, variable, 68);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // A non-null scope stores a lambda that holds the unwrapped modifier, the other
            // arguments and both masks.
            endRestartGroup.updateScope = new TextSlotLambda(onClick, modifier, shape, containerColor, contentColor, colors, icon, changed, changed2, 0);
        }
    }
}
