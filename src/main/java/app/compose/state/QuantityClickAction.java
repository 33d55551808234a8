/*
 * Zero-argument click handler for a quantity number in a product cell. When invoked, it calls
 * onClick with the stored ProductState, but only if the theme is present, its options are present,
 * and those options report quantity-number clicks as enabled. All ten switch branches run the same
 * checks, so the variant has no effect on the outcome. The return value of onClick is discarded
 * and the handler always returns Unit.
 */
package app.compose.state;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuantityClickAction implements Function0 {
    // Identifies the call site; every variant behaves the same.
    public final int variant;
    /**
     * May be null; a null theme turns every invocation into a no-op.
     */
    public final ProductCellTheme theme;
    /**
     * Receives the stored ProductState as its only argument; it is dereferenced only after both
     * null checks and the enabled flag pass, so it must be non-null whenever clicks are enabled.
     */
    public final Function1 onClick;
    /**
     * Passed unchanged to onClick and never read or checked here, so a null state reaches onClick
     * as null.
     */
    public final ProductState productState;

    /**
     * Takes the variant last, after theme, callback and state.
     */
    public QuantityClickAction(ProductCellTheme productCellTheme, Function1 function1, ProductState productState, int i) {
        this.variant = i;
        this.theme = productCellTheme;
        this.onClick = function1;
        this.productState = productState;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 8 have explicit cases, and all others, such as 9 or -1, take the default
        // branch, which runs the same body.
        switch (this.variant) {
            case 0:
                ProductCellTheme productCellTheme = this.theme;
                // Options are fetched from the theme on each invocation, so the check uses
                // whatever getOptions returns at click time.
                if (productCellTheme != null) {
                    ProductCellOptions options = productCellTheme.getOptions();
                    // Example: options with the flag true call onClick once; the flag false, or
                    // null options, return Unit with no call.
                    if (options != null && options.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                // Returned whether or not onClick ran, so a caller cannot tell a suppressed click
                // from a handled one.
                return Unit.INSTANCE;
            case 1:
                ProductCellTheme productCellTheme2 = this.theme;
                if (productCellTheme2 != null) {
                    ProductCellOptions options2 = productCellTheme2.getOptions();
                    if (options2 != null && options2.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ProductCellTheme productCellTheme3 = this.theme;
                if (productCellTheme3 != null) {
                    ProductCellOptions options3 = productCellTheme3.getOptions();
                    if (options3 != null && options3.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ProductCellTheme productCellTheme4 = this.theme;
                if (productCellTheme4 != null) {
                    ProductCellOptions options4 = productCellTheme4.getOptions();
                    if (options4 != null && options4.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ProductCellTheme productCellTheme5 = this.theme;
                if (productCellTheme5 != null) {
                    ProductCellOptions options5 = productCellTheme5.getOptions();
                    if (options5 != null && options5.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ProductCellTheme productCellTheme6 = this.theme;
                if (productCellTheme6 != null) {
                    ProductCellOptions options6 = productCellTheme6.getOptions();
                    if (options6 != null && options6.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ProductCellTheme productCellTheme7 = this.theme;
                if (productCellTheme7 != null) {
                    ProductCellOptions options7 = productCellTheme7.getOptions();
                    if (options7 != null && options7.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ProductCellTheme productCellTheme8 = this.theme;
                if (productCellTheme8 != null) {
                    ProductCellOptions options8 = productCellTheme8.getOptions();
                    if (options8 != null && options8.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ProductCellTheme productCellTheme9 = this.theme;
                if (productCellTheme9 != null) {
                    ProductCellOptions options9 = productCellTheme9.getOptions();
                    if (options9 != null && options9.isQuantityNumberClickEnabled()) {
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
            default:
                ProductCellTheme productCellTheme10 = this.theme;
                if (productCellTheme10 != null) {
                    ProductCellOptions options10 = productCellTheme10.getOptions();
                    if (options10 != null && options10.isQuantityNumberClickEnabled()) {
                        // Same gate as every numbered case: the callback fires at most once per
                        // invocation.
                        this.onClick.invoke(this.productState);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
