/*
 * Chooses one of six product cell renderers by variant, for cells without an orientation. Each
 * branch passes the same seven stored values in one fixed order, then the Composer and flags. The
 * flags are changedFlags with bit 0 set, normalised by updateChangedFlags. Branches 0 to 4 map
 * one-to-one to renderers, and every other value uses the string resources renderer. A new variant
 * needs both a case here and a renderer that takes this exact parameter list.
 */
package app.product.ui;

import app.productcell6.ProductCellComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import nullable.NullableSerializers;

import app.productcell3.ProductCellContent;

import wishlist.WishlistButton;

import strings.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellSwitchComposable
    implements Function2 {
  /**
   * Selects the renderer in invoke. A negative number or any value above 4 falls to the default
   * branch.
   */
  public final int variant;
  public final Modifier modifier;
  public final ProductState state;
  public final ProductCellOptions options;
  public final ProductCellTheme theme;
  public final ScreenOrigin origin;
  public final Function1 onSelect;
  public final Function1 onAction;
  /**
   * Packed change flags stored on each instance and reused on every invoke.
   */
  public final int changedFlags;

  public ProductCellSwitchComposable(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function1 function1, Function1 function12, int i10, int variantId) {
    super();
      variant = variantId;
    this.modifier = modifier;
    this.state = productState;
    this.options = productCellOptions;
    this.theme = productCellTheme;
    this.origin = screenOrigin;
    this.onSelect = function1;
    this.onAction = function12;
    this.changedFlags = i10;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    // The classic switch needs a break on each case; without it, one invoke would fall into the
    // next case and render a second cell.
    switch (this.variant) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before normalising. The Int argument is unboxed only
        // to check its type, and its value is ignored.
        int iH = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Every branch gets the same argument order (modifier, state, options, theme, origin, then
        // the two callbacks), so the variant changes only which renderer runs.
        BasketPageFragmentBase.renderBasketProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer, iH);
        break;
      case 1:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        NullableSerializers.renderNullableProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer2, iH2);
        break;
      case 2:
        Composer composer3 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ProductCellContent.render(this.modifier, this.state, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer3, iH3);
        break;
      case 3:
        Composer composer4 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        WishlistButton.renderWishlistProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer4, iH4);
        break;
      case 4:
        Composer composer5 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH5 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ProductCellComponents.ProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer5, iH5);
        break;
      // Reached for variant 5 and for any other value outside 0 to 4, for example -1 or 9.
      default:
        Composer composer6 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iH6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        StringResources.renderStringProductCell(this.modifier, this.state, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer6, iH6);
        break;
    }
    // Every variant returns Unit, so callers never get a renderer's own result.
    return unit;
  }
}
