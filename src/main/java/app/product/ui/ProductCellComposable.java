/*
 * Renders a product cell that has a card orientation through one of two renderers. Variant 0 calls
 * e_2.b, and every other variant calls renderCountdownCell. Both receive the same eight stored
 * values in the same order, plus the Composer. The flags come from the constant 1 and not from any
 * constructor argument, so every invoke passes identical flags.
 */
package app.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import countdown.CountdownComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellComposable
    implements Function2 {
  /**
   * Chosen by the caller; only 0 is special, so any other value renders the countdown cell.
   */
  public final int variant;
  public final Modifier modifier;
  public final ProductState state;
  public final ProductCardOrientation orientation;

  public final ProductCellOptions options;

  public final ProductCellTheme theme;

  public final ScreenOrigin origin;

  public final Function1 onSelect;

  public final Function1 onAction;

  public ProductCellComposable(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function1 function1, Function1 function12, int i10, int variantId) {
    super();
      variant = variantId;
    this.modifier = modifier;
    this.state = productState;
    this.orientation = productCardOrientation;
    this.options = productCellOptions;
    this.theme = productCellTheme;
    this.origin = screenOrigin;
    this.onSelect = function1;
    this.onAction = function12;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    // A two-way choice: nothing besides variant selects the renderer.
    switch (variant) {
      case 0 -> {
          Composer composer = (Composer) obj;
          ((Integer) obj2).intValue();
          // updateChangedFlags(1) uses only bit 0. The Int argument is unboxed to check its type,
          // so null or a non-Integer throws, but its value is ignored.
          int iH = ComposerUtils.updateChangedFlags(1);
          io.channel.com.bumptech.glide.e_2.b(this.modifier, this.state, this.orientation, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer, iH);
        }
      default -> {
          Composer composer2 = (Composer) obj;
          ((Integer) obj2).intValue();
          int iH2 = ComposerUtils.updateChangedFlags(1);
          // Takes the same arguments as branch 0, so the two renderers can be swapped by variant
          // alone.
          CountdownComposables.renderCountdownCell(this.modifier, this.state, this.orientation, this.options, this.theme, this.origin, this.onSelect, this.onAction, composer2, iH2);
        }
    }
    return unit;
  }
}
