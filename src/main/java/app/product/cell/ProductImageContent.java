package app.product.cell;

import app.image2.ImageKt;

import P.x_2;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;

import kotlin.Unit;

import n0.o_2;

import listeners.ActionButtonClickListener;

import compose.ComposeNodeHelper;

/**
 * Renders a product image in one of eight layouts picked by variant. The four arguments are the
 * image modifier, the image URL, the composer and a Number of flag bits.
 */
public final class ProductImageContent implements ActionButtonClickListener {
    public final int variant;
    public final x_2 scope;
    public final ProductCellTheme theme;

    /**
     * Both constructors fill the same three fields. Only the parameter order differs, so either
     * can be used.
     */
    public ProductImageContent(x_2 scope, ProductCellTheme productCellTheme, int i) {
        this.variant = i;
        this.scope = scope;
        this.theme = productCellTheme;
    }

    public ProductImageContent(ProductCellTheme productCellTheme, x_2 scope, int i) {
        this.variant = i;
        this.theme = productCellTheme;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Float heightMultiplier;
        // Every variant draws the product image with a height of the scope's width times the theme's height multiplier.
        switch (this.variant) {
            case 0:
                Modifier imageModifier = (Modifier) obj;
                String imageUrl = (String) obj2;
                Composer composer = (Composer) obj3;
                // The 4 and 2 bits under mask 6 belong to imageModifier. The 32 and 16 bits under
                // mask 48 belong to imageUrl. A field is filled only while it is still zero, so
                // bits set by the caller are kept.
                int intValue = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier, "imageModifier", imageUrl, "imageUrl");
                if ((intValue & 6) == 0) {
                    intValue |= ((o_2) composer).g(imageModifier) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= ((o_2) composer).g(imageUrl) ? 32 : 16;
                }
                // Mask 147 is 128+16+2+1. Drawing is bypassed only when the result equals 146
                // (128+16+2) and C() also returns true. In that case only S() runs.
                if ((intValue & 147) != 146 || !((o_2) composer).C()) {
                    ProductCellTheme theme = this.theme;
                    // A null theme gives a null image theme and a multiplier of 1.0f, so the image
                    // still draws with height equal to width.
                    ImageTheme image0 = theme != null ? theme.getImage() : null;
                    Modifier filledModifier = SizeKt.e(imageModifier, 1.0f);
                    float maxWidth0 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    // Example: a max width of 200 and a multiplier of 1.5 give a height of 300.
                    heightMultiplier = theme != null ? theme.getHeightMultiplier() : null;
                    // Only intValue & 112 is passed on. 112 is 16+32+64, the field for the second
                    // argument, which is imageUrl here.
                    ImageKt.ThemedImage(SizeKt.g(filledModifier, maxWidth0 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl, null, image0, false, false, null, null, false, null, null, null, composer, intValue & 112, 0, 4084);
                    break;
                } else {
                    ((o_2) composer).S();
                    break;
                }
            // Unlike variant 0, the incoming modifier gets no SizeKt.e step before the height is
            // set.
            case 1:
                Modifier imageModifier2 = (Modifier) obj;
                String imageUrl2 = (String) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier2, "imageModifier", imageUrl2, "imageUrl");
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((o_2) composer2).g(imageModifier2) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((o_2) composer2).g(imageUrl2) ? 32 : 16;
                }
                // Same flag layout and bypass rule as variant 0.
                if ((intValue2 & 147) != 146 || !((o_2) composer2).C()) {
                    float maxWidth = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    ProductCellTheme theme2 = this.theme;
                    heightMultiplier = theme2 != null ? theme2.getHeightMultiplier() : null;
                    ImageKt.ThemedImage(SizeKt.g(imageModifier2, maxWidth * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl2, null, theme2 != null ? theme2.getImage() : null, false, false, null, null, false, null, null, null, composer2, intValue2 & 112, 0, 4084);
                    break;
                } else {
                    ((o_2) composer2).S();
                    break;
                }
            case 2:
                Modifier imageModifier3 = (Modifier) obj;
                String imageUrl3 = (String) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier3, "imageModifier", imageUrl3, "imageUrl");
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((o_2) composer3).g(imageModifier3) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= ((o_2) composer3).g(imageUrl3) ? 32 : 16;
                }
                if ((intValue3 & 147) != 146 || !((o_2) composer3).C()) {
                    // The scope width is read twice, once for SizeKt.t and once for the height.
                    // Both reads come from the same scope call.
                    Modifier sizedModifier = SizeKt.t(imageModifier3, ((BoxWithConstraintsScopeImpl) this.scope).c());
                    float maxWidth2 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    ProductCellTheme theme3 = this.theme;
                    heightMultiplier = theme3 != null ? theme3.getHeightMultiplier() : null;
                    ImageKt.ThemedImage(SizeKt.g(sizedModifier, maxWidth2 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl3, null, theme3 != null ? theme3.getImage() : null, false, false, null, null, false, null, null, null, composer3, intValue3 & 112, 0, 4084);
                    break;
                } else {
                    ((o_2) composer3).S();
                    break;
                }
            case 3:
                Modifier imageModifier4 = (Modifier) obj;
                String imageUrl4 = (String) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier4, "imageModifier", imageUrl4, "imageUrl");
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((o_2) composer4).g(imageModifier4) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((o_2) composer4).g(imageUrl4) ? 32 : 16;
                }
                // This gives the same result as variant 2. The multiplier is unwrapped with an
                // explicit if instead of a ternary, and 1.0f stays when the theme or its
                // multiplier is null.
                if ((intValue4 & 147) != 146 || !((o_2) composer4).C()) {
                    ProductCellTheme theme4 = this.theme;
                    ImageTheme image = theme4 != null ? theme4.getImage() : null;
                    Modifier sizedModifier3 = SizeKt.t(imageModifier4, ((BoxWithConstraintsScopeImpl) this.scope).c());
                    float maxWidth5 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    float multiplier = 1.0f;
                    // heightMultiplier is assigned inside the condition. It is read only when
                    // theme4 is non-null.
                    if (theme4 != null && (heightMultiplier = theme4.getHeightMultiplier()) != null) {
                        multiplier = heightMultiplier.floatValue();
                    }
                    ImageKt.ThemedImage(SizeKt.g(sizedModifier3, maxWidth5 * multiplier), imageUrl4, null, image, false, false, null, null, false, null, null, null, composer4, intValue4 & 112, 0, 4084);
                    break;
                } else {
                    ((o_2) composer4).S();
                    break;
                }
            // Variants 4, 6, 7 and the default draw through ThemedImageBox instead of ThemedImage.
            // That call takes fewer parameters and uses a different final mask, 248.
            case 4:
                Modifier imageModifier5 = (Modifier) obj;
                String imageUrl5 = (String) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue5 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier5, "imageModifier", imageUrl5, "imageUrl");
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((o_2) composer5).g(imageModifier5) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= ((o_2) composer5).g(imageUrl5) ? 32 : 16;
                }
                // Same bypass rule as the other variants. The remaining flag value goes to
                // ThemedImageBox.
                if ((intValue5 & 147) != 146 || !((o_2) composer5).C()) {
                    ProductCellTheme theme5 = this.theme;
                    ImageTheme image2 = theme5 != null ? theme5.getImage() : null;
                    Modifier filledModifier2 = SizeKt.e(imageModifier5, 1.0f);
                    float maxWidth6 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    heightMultiplier = theme5 != null ? theme5.getHeightMultiplier() : null;
                    ImageKt.ThemedImageBox(SizeKt.g(filledModifier2, maxWidth6 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl5, image2, false, null, false, null, composer5, intValue5 & 112, 248);
                    break;
                } else {
                    ((o_2) composer5).S();
                    break;
                }
            // This builds the same modifier chain as variants 2 and 3. The scope is read into a
            // local first, with no change in result.
            case 5:
                Modifier imageModifier6 = (Modifier) obj;
                String imageUrl6 = (String) obj2;
                Composer composer6 = (Composer) obj3;
                int intValue6 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier6, "imageModifier", imageUrl6, "imageUrl");
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((o_2) composer6).g(imageModifier6) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= ((o_2) composer6).g(imageUrl6) ? 32 : 16;
                }
                if ((intValue6 & 147) != 146 || !((o_2) composer6).C()) {
                    x_2 scope = this.scope;
                    Modifier sizedModifier2 = SizeKt.t(imageModifier6, ((BoxWithConstraintsScopeImpl) scope).c());
                    float maxWidth3 = ((BoxWithConstraintsScopeImpl) scope).c();
                    ProductCellTheme theme6 = this.theme;
                    heightMultiplier = theme6 != null ? theme6.getHeightMultiplier() : null;
                    ImageKt.ThemedImage(SizeKt.g(sizedModifier2, maxWidth3 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl6, null, theme6 != null ? theme6.getImage() : null, false, false, null, null, false, null, null, null, composer6, intValue6 & 112, 0, 4084);
                    break;
                } else {
                    ((o_2) composer6).S();
                    break;
                }
            // This matches variant 4 exactly.
            case 6:
                Modifier imageModifier7 = (Modifier) obj;
                String imageUrl7 = (String) obj2;
                Composer composer7 = (Composer) obj3;
                int intValue7 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier7, "imageModifier", imageUrl7, "imageUrl");
                if ((intValue7 & 6) == 0) {
                    intValue7 |= ((o_2) composer7).g(imageModifier7) ? 4 : 2;
                }
                if ((intValue7 & 48) == 0) {
                    intValue7 |= ((o_2) composer7).g(imageUrl7) ? 32 : 16;
                }
                if ((intValue7 & 147) != 146 || !((o_2) composer7).C()) {
                    ProductCellTheme theme7 = this.theme;
                    ImageTheme image3 = theme7 != null ? theme7.getImage() : null;
                    Modifier filledModifier3 = SizeKt.e(imageModifier7, 1.0f);
                    float maxWidth7 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    heightMultiplier = theme7 != null ? theme7.getHeightMultiplier() : null;
                    ImageKt.ThemedImageBox(SizeKt.g(filledModifier3, maxWidth7 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl7, image3, false, null, false, null, composer7, intValue7 & 112, 248);
                    break;
                } else {
                    ((o_2) composer7).S();
                    break;
                }
            // This also matches variant 4. Any change to one of these three cases should be made
            // to all of them to keep them identical.
            case 7:
                Modifier imageModifier9 = (Modifier) obj;
                String imageUrl9 = (String) obj2;
                Composer composer9 = (Composer) obj3;
                int intValue9 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier9, "imageModifier", imageUrl9, "imageUrl");
                if ((intValue9 & 6) == 0) {
                    intValue9 |= ((o_2) composer9).g(imageModifier9) ? 4 : 2;
                }
                if ((intValue9 & 48) == 0) {
                    intValue9 |= ((o_2) composer9).g(imageUrl9) ? 32 : 16;
                }
                if ((intValue9 & 147) != 146 || !((o_2) composer9).C()) {
                    ProductCellTheme theme9 = this.theme;
                    ImageTheme image4 = theme9 != null ? theme9.getImage() : null;
                    Modifier filledModifier5 = SizeKt.e(imageModifier9, 1.0f);
                    float maxWidth9 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    heightMultiplier = theme9 != null ? theme9.getHeightMultiplier() : null;
                    ImageKt.ThemedImageBox(SizeKt.g(filledModifier5, maxWidth9 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl9, image4, false, null, false, null, composer9, intValue9 & 112, 248);
                    break;
                } else {
                    ((o_2) composer9).S();
                    break;
                }
            // Only this branch passes whether the theme gave a multiplier (heightMultiplier ==
            // null) as a flag. Its final mask is 216 instead of 248, so the two differ by one bit,
            // 32.
            default:
                Modifier imageModifier8 = (Modifier) obj;
                String imageUrl8 = (String) obj2;
                Composer composer8 = (Composer) obj3;
                int intValue8 = ComposeNodeHelper.checkArgsAndGetInt((Number) obj4, imageModifier8, "imageModifier", imageUrl8, "imageUrl");
                if ((intValue8 & 6) == 0) {
                    intValue8 |= ((o_2) composer8).g(imageModifier8) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= ((o_2) composer8).g(imageUrl8) ? 32 : 16;
                }
                if ((intValue8 & 147) != 146 || !((o_2) composer8).C()) {
                    Modifier filledModifier4 = SizeKt.e(imageModifier8, 1.0f);
                    float maxWidth4 = ((BoxWithConstraintsScopeImpl) this.scope).c();
                    ProductCellTheme theme8 = this.theme;
                    heightMultiplier = theme8 != null ? theme8.getHeightMultiplier() : null;
                    // The flag is true for a null theme as well as for a theme without a
                    // multiplier. In both cases the height falls back to the plain width.
                    ImageKt.ThemedImageBox(SizeKt.g(filledModifier4, maxWidth4 * (heightMultiplier == null ? 1.0f : heightMultiplier.floatValue())), imageUrl8, theme8 != null ? theme8.getImage() : null, false, null, heightMultiplier == null, null, composer8, intValue8 & 112, 216);
                    break;
                } else {
                    ((o_2) composer8).S();
                    break;
                }
        }
        // Every path, drawn or bypassed, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
