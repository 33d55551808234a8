/*
 * Draws a product cell's image inside a box-with-constraints scope, as a four-argument composable
 * lambda whose integer variant picks one of nine sizing recipes. invoke receives the image
 * modifier, the image URL, the Composer and a change-flag number, works out whether the two inputs
 * changed, and then either skips the group or builds a modifier from the scope's maximum width and
 * the theme's optional height multiplier. That modifier goes to ThemedImage or ThemedImageBox. The
 * scope and theme are fixed at construction but read afresh on every call, and a null theme yields
 * a null image theme and a multiplier of 1.
 */
package app.product.cell;

import app.image2.ImageKt;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import app.compose.lambdas2.ComposeSlotModifiersKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import helpers.ComposeNodeHelper;

/**
 * Holds nothing beyond its three final fields, so one instance can be invoked on every
 * recomposition. Every path through invoke returns Unit.
 */
public final class ProductImageContent implements Function4 {
    /**
     * Values 0 to 7 select the explicit cases. Any other value, negatives included, runs the
     * default case, the only one that passes a flag derived from whether the multiplier is
     * missing.
     */
    public final int variant;
    /**
     * Source of the maximum width in dp. It is read inside invoke rather than cached, so new
     * constraints on a later call resize the image without rebuilding this object.
     */
    public final BoxWithConstraintsScope scope;
    /**
     * May be null; every case guards each read of it, so a null theme never throws here.
     */
    public final ProductCellTheme theme;

    /**
     * Stores the same three fields as the other constructor; only the order of the scope and theme
     * parameters differs.
     */
    public ProductImageContent(BoxWithConstraintsScope scope, ProductCellTheme productCellTheme, int i) {
        this.variant = i;
        this.scope = scope;
        this.theme = productCellTheme;
    }

    public ProductImageContent(ProductCellTheme productCellTheme, BoxWithConstraintsScope scope, int i) {
        this.variant = i;
        this.theme = productCellTheme;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Shared by all cases; it stays null when either the theme or its multiplier is absent,
        // and each case then falls back to 1.0f.
        Float heightMultiplier;
        // Every variant draws the product image with a height of the scope's width times the theme's height multiplier.
        switch (this.variant) {
            // Fills the maximum width, then sets the height explicitly. For example, a maxWidth of
            // 160 dp and a multiplier of 1.5 give a 240 dp tall image; a null multiplier gives 160
            // dp.
            case 0:
                Modifier imageModifier = (Modifier) obj;
                String imageUrl = (String) obj2;
                Composer composer = (Composer) obj3;
                // obj4 carries the caller's change flags; the returned int is the starting mask
                // that the two checks below complete.
                int intValue = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier, "imageModifier", imageUrl, "imageUrl");
                // If the caller left the modifier's slot (bits 2 and 4) empty, the composer is
                // asked directly: 4 marks it changed, 2 marks it the same as last time.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(imageModifier) ? 4 : 2;
                }
                // Same completion for the URL's slot, using 32 for changed and 16 for the same.
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(imageUrl) ? 32 : 16;
                }
                // Drawing is skipped only when the masked value is exactly 146, which is 2 + 16 +
                // 128 with the 1 bit clear, and the composer also reports skipping. If either
                // input is marked changed (4 or 32), the masked value differs from 146 and the
                // image is redrawn.
                if ((intValue & 147) != 146 || !composer.getSkipping()) {
                    ProductCellTheme theme = this.theme;
                    ImageTheme image0 = theme != null ? theme.getImage() : null;
                    Modifier filledModifier = SizeKt.fillMaxWidth(imageModifier, 1.0f);
                    float maxWidth0 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    // getHeightMultiplier can return null even with a theme present, so the null
                    // check below is still needed.
                    heightMultiplier = theme != null ? theme.getHeightMultiplier() : null;
                    // Masking with 112 keeps only the URL's bits, which sit in the same position
                    // as ThemedImage's second parameter, so its change state passes straight
                    // through.
                    ImageKt.ThemedImage(ComposeSlotModifiersKt.heightDp(filledModifier, maxWidth0 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl, null, image0, false, false, null, null, false, null, null, null, composer, intValue & 112, 0, 4084);
                    break;
                } else {
                    // Leaves the previously emitted image in place instead of re-running the body.
                    composer.skipToGroupEnd();
                    break;
                }
            // Sets only the height; the width is whatever the incoming modifier already imposes,
            // since neither fillMaxWidth nor widthDp is applied.
            case 1:
                Modifier imageModifier2 = (Modifier) obj;
                String imageUrl2 = (String) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier2, "imageModifier", imageUrl2, "imageUrl");
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(imageModifier2) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.changed(imageUrl2) ? 32 : 16;
                }
                if ((intValue2 & 147) != 146 || !composer2.getSkipping()) {
                    float maxWidth = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    ProductCellTheme theme2 = this.theme;
                    heightMultiplier = theme2 != null ? theme2.getHeightMultiplier() : null;
                    // The image theme is read inline here, after the multiplier, but it comes from
                    // the same theme reference, so the result matches the other cases.
                    ImageKt.ThemedImage(ComposeSlotModifiersKt.heightDp(imageModifier2, maxWidth * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl2, null, theme2 != null ? theme2.getImage() : null, false, false, null, null, false, null, null, null, composer2, intValue2 & 112, 0, 4084);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Fixes the width to exactly maxWidth and the height to maxWidth times the multiplier.
            // For example, a maxWidth of 200 dp with a multiplier of 0.75 gives a box 200 dp wide
            // and 150 dp tall.
            case 2:
                Modifier imageModifier3 = (Modifier) obj;
                String imageUrl3 = (String) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier3, "imageModifier", imageUrl3, "imageUrl");
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(imageModifier3) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= composer3.changed(imageUrl3) ? 32 : 16;
                }
                if ((intValue3 & 147) != 146 || !composer3.getSkipping()) {
                    // maxWidthDp is called once here for the width and again on the next line for
                    // the height; both calls read the same scope within one invocation.
                    Modifier sizedModifier = ComposeSlotModifiersKt.widthDp(imageModifier3, ComposeSlotModifiersKt.maxWidthDp(this.scope));
                    float maxWidth2 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    ProductCellTheme theme3 = this.theme;
                    heightMultiplier = theme3 != null ? theme3.getHeightMultiplier() : null;
                    ImageKt.ThemedImage(ComposeSlotModifiersKt.heightDp(sizedModifier, maxWidth2 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl3, null, theme3 != null ? theme3.getImage() : null, false, false, null, null, false, null, null, null, composer3, intValue3 & 112, 0, 4084);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Same geometry and image call as case 2. The multiplier is resolved through an if
            // block instead of a ternary, with the same 1.0f fallback.
            case 3:
                Modifier imageModifier4 = (Modifier) obj;
                String imageUrl4 = (String) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier4, "imageModifier", imageUrl4, "imageUrl");
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(imageModifier4) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer4.changed(imageUrl4) ? 32 : 16;
                }
                if ((intValue4 & 147) != 146 || !composer4.getSkipping()) {
                    ProductCellTheme theme4 = this.theme;
                    ImageTheme image = theme4 != null ? theme4.getImage() : null;
                    Modifier sizedModifier3 = ComposeSlotModifiersKt.widthDp(imageModifier4, ComposeSlotModifiersKt.maxWidthDp(this.scope));
                    float maxWidth5 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    float multiplier = 1.0f;
                    // The assignment happens inside the condition, so heightMultiplier is only
                    // updated when the theme is present.
                    if (theme4 != null && (heightMultiplier = theme4.getHeightMultiplier()) != null) {
                        multiplier = heightMultiplier.floatValue();
                    }
                    ImageKt.ThemedImage(ComposeSlotModifiersKt.heightDp(sizedModifier3, maxWidth5 * multiplier), imageUrl4, null, image, false, false, null, null, false, null, null, null, composer4, intValue4 & 112, 0, 4084);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Same sizing as case 0, but the image is rendered through ThemedImageBox, whose URL
            // change bits are again taken from the 112 mask.
            case 4:
                Modifier imageModifier5 = (Modifier) obj;
                String imageUrl5 = (String) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue5 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier5, "imageModifier", imageUrl5, "imageUrl");
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer5.changed(imageModifier5) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= composer5.changed(imageUrl5) ? 32 : 16;
                }
                if ((intValue5 & 147) != 146 || !composer5.getSkipping()) {
                    ProductCellTheme theme5 = this.theme;
                    ImageTheme image2 = theme5 != null ? theme5.getImage() : null;
                    Modifier filledModifier2 = SizeKt.fillMaxWidth(imageModifier5, 1.0f);
                    float maxWidth6 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    heightMultiplier = theme5 != null ? theme5.getHeightMultiplier() : null;
                    ImageKt.ThemedImageBox(ComposeSlotModifiersKt.heightDp(filledModifier2, maxWidth6 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl5, image2, false, null, false, null, composer5, intValue5 & 112, 248);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // Same geometry and image call as cases 2 and 3.
            case 5:
                Modifier imageModifier6 = (Modifier) obj;
                String imageUrl6 = (String) obj2;
                Composer composer6 = (Composer) obj3;
                int intValue6 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier6, "imageModifier", imageUrl6, "imageUrl");
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(imageModifier6) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer6.changed(imageUrl6) ? 32 : 16;
                }
                if ((intValue6 & 147) != 146 || !composer6.getSkipping()) {
                    // The scope is copied to a local so that both width and height read the same
                    // reference.
                    BoxWithConstraintsScope scope = this.scope;
                    Modifier sizedModifier2 = ComposeSlotModifiersKt.widthDp(imageModifier6, ComposeSlotModifiersKt.maxWidthDp(scope));
                    float maxWidth3 = ComposeSlotModifiersKt.maxWidthDp(scope);
                    ProductCellTheme theme6 = this.theme;
                    heightMultiplier = theme6 != null ? theme6.getHeightMultiplier() : null;
                    ImageKt.ThemedImage(ComposeSlotModifiersKt.heightDp(sizedModifier2, maxWidth3 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl6, null, theme6 != null ? theme6.getImage() : null, false, false, null, null, false, null, null, null, composer6, intValue6 & 112, 0, 4084);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            // Identical to case 4: fill max width, height from the multiplier, rendered through
            // ThemedImageBox.
            case 6:
                Modifier imageModifier7 = (Modifier) obj;
                String imageUrl7 = (String) obj2;
                Composer composer7 = (Composer) obj3;
                int intValue7 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier7, "imageModifier", imageUrl7, "imageUrl");
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(imageModifier7) ? 4 : 2;
                }
                if ((intValue7 & 48) == 0) {
                    intValue7 |= composer7.changed(imageUrl7) ? 32 : 16;
                }
                if ((intValue7 & 147) != 146 || !composer7.getSkipping()) {
                    ProductCellTheme theme7 = this.theme;
                    ImageTheme image3 = theme7 != null ? theme7.getImage() : null;
                    Modifier filledModifier3 = SizeKt.fillMaxWidth(imageModifier7, 1.0f);
                    float maxWidth7 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    heightMultiplier = theme7 != null ? theme7.getHeightMultiplier() : null;
                    ImageKt.ThemedImageBox(ComposeSlotModifiersKt.heightDp(filledModifier3, maxWidth7 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl7, image3, false, null, false, null, composer7, intValue7 & 112, 248);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            // Identical to cases 4 and 6.
            case 7:
                Modifier imageModifier9 = (Modifier) obj;
                String imageUrl9 = (String) obj2;
                Composer composer9 = (Composer) obj3;
                int intValue9 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier9, "imageModifier", imageUrl9, "imageUrl");
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer9.changed(imageModifier9) ? 4 : 2;
                }
                if ((intValue9 & 48) == 0) {
                    intValue9 |= composer9.changed(imageUrl9) ? 32 : 16;
                }
                if ((intValue9 & 147) != 146 || !composer9.getSkipping()) {
                    ProductCellTheme theme9 = this.theme;
                    ImageTheme image4 = theme9 != null ? theme9.getImage() : null;
                    Modifier filledModifier5 = SizeKt.fillMaxWidth(imageModifier9, 1.0f);
                    float maxWidth9 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    heightMultiplier = theme9 != null ? theme9.getHeightMultiplier() : null;
                    ImageKt.ThemedImageBox(ComposeSlotModifiersKt.heightDp(filledModifier5, maxWidth9 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl9, image4, false, null, false, null, composer9, intValue9 & 112, 248);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            // Reached for any variant outside 0 to 7. It sizes like case 4 but differs in the
            // ThemedImageBox arguments.
            default:
                Modifier imageModifier8 = (Modifier) obj;
                String imageUrl8 = (String) obj2;
                Composer composer8 = (Composer) obj3;
                int intValue8 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier8, "imageModifier", imageUrl8, "imageUrl");
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(imageModifier8) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= composer8.changed(imageUrl8) ? 32 : 16;
                }
                if ((intValue8 & 147) != 146 || !composer8.getSkipping()) {
                    Modifier filledModifier4 = SizeKt.fillMaxWidth(imageModifier8, 1.0f);
                    float maxWidth4 = ComposeSlotModifiersKt.maxWidthDp(this.scope);
                    ProductCellTheme theme8 = this.theme;
                    heightMultiplier = theme8 != null ? theme8.getHeightMultiplier() : null;
                    // Unlike cases 4, 6 and 7, the sixth argument is heightMultiplier == null
                    // rather than false, and the trailing int differs. A null theme therefore
                    // yields both a height equal to maxWidth and a true flag, while a theme with a
                    // multiplier of 2 yields double height and false.
                    ImageKt.ThemedImageBox(ComposeSlotModifiersKt.heightDp(filledModifier4, maxWidth4 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl8, theme8 != null ? theme8.getImage() : null, false, null, heightMultiplier == null, null, composer8, intValue8 & 112, 216);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
        }
        // The lambda produces no value; all the work happens through the composer calls above.
        return Unit.INSTANCE;
    }
}
