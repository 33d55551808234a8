/*
 * Function2 that holds a captured composable call and runs it against the Composer passed as p1.
 * Kind 0 draws a chosen bundle item cell, kinds 1 to 4 are rejected, and every other kind draws a
 * list cell image. The same fields change meaning with the constructor, so a kind must be paired
 * with the constructor that fills the slots its branch reads.
 */
package app.bundle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.dorravex.model.api.product.ProductBundleItemState;
import com.dorravex.model.config.BundleCellTheme;
import com.dorravex.model.theme.base.ListCellThemeImage;

import app.image2.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which composable this lambda renders.
public final class ComposeThunk implements Function2 {
    public final int kind;
    /**
     * For kind 0 this is the item position; in the image branch it is instead ORed with 1 and used
     * as the changed flags.
     */
    public final int index;
    public final Object item;
    public final boolean enabled;
    public final Object theme;
    public final Object onClick;
    public final Object onDismiss;
    public final int flags;

    /**
     * Fixes kind 0 and stores the arguments in the slots the cell branch reads: item, theme,
     * onClick and the dismiss callback.
     */
    public ComposeThunk(int index, ProductBundleItemState productBundleItemState, boolean enabled, BundleCellTheme bundleCellTheme, Function1 onClick, Function1 onDismiss, int flags) {
        this.kind = 0;
        this.index = index;
        this.item = productBundleItemState;
        this.enabled = enabled;
        this.theme = bundleCellTheme;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * Slot order here matches the image branch: item as Modifier, theme as the image string,
     * onClick as ContentScale and onDismiss as the image theme.
     */
    public ComposeThunk(Modifier modifier, Object theme, boolean enabled, Object onClick, Object onDismiss, int index, int flags, int kind) {
        this.kind = kind;
        this.item = modifier;
        this.theme = theme;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Unlike the previous constructor, this one puts the Modifier into theme and the first
     * argument into item.
     */
    public ComposeThunk(Object item, Modifier modifier, Object onClick, boolean enabled, Object onDismiss, int index, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.theme = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.index = index;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) p2).intValue();
                Function1 dismissCallback = (Function1) this.onDismiss;
                BundleItemCellKt.ChosenBundleItemCell(this.index, (ProductBundleItemState) this.item, this.enabled, (BundleCellTheme) this.theme, (Function1) this.onClick, dismissCallback, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
            case 2:
            case 3:
            case 4:
                // Intercom's conversation, composer, survey block and attribute composables: ComposeThunkLibraryCopies.
                throw new IllegalArgumentException("kind " + this.kind);
            default:
                ((Number) p2).intValue();
                // Example: index 4 and flags 0 pass updateChangedFlags(5) and then 0 to
                // ListCellImage.
                ImageKt.ListCellImage((Modifier) this.item, (String) this.theme, this.enabled, (ContentScale) this.onClick, (ListCellThemeImage) this.onDismiss, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.flags);
                return unit;
        }
    }
}
