/*
 * Returns the result of one static factory call on a grid, countdown, button, gallery or carousel
 * model class, chosen by an index fixed when the instance is built. Each invoke re-runs the switch
 * and the factory, and the result is typed only as Object. Indices 0 to 28 select explicit cases,
 * and every other value takes the default.
 */
package app.layout;

import com.dorravex.model.vlayout.VCategoryGrid;
import com.dorravex.model.vlayout.VCountdown;
import com.dorravex.model.vlayout.VCustomImageGrid;
import com.dorravex.model.vlayout.VExpandingLinkList;
import com.dorravex.model.vlayout.VExpandingProductList;
import com.dorravex.model.vlayout.VExpandingTextView;
import com.dorravex.model.vlayout.VFixedWidthButton;
import com.dorravex.model.vlayout.VGallery;
import com.dorravex.model.vlayout.VHorizontalStackButton;
import com.dorravex.model.vlayout.VImageCarousel;

import kotlin.jvm.functions.Function0;

// Lazily supplies layout model serializers, selected by index.
public final class GridDefaultsSupplier implements Function0 {
    /**
     * Never changes after construction and is not validated, so the branch is fixed for each
     * instance.
     */
    public final int index;

    public GridDefaultsSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return VCategoryGrid.thirdSerializer();
            case 1:
                return VCategoryGrid.secondSerializer();
            case 2:
                return VCategoryGrid.firstSerializer();
            case 3:
                return VCountdown.secondSerializer();
            case 4:
                return VCountdown.firstSerializer();
            case 5:
                return VCustomImageGrid.firstSerializer();
            case 6:
                return VCustomImageGrid.secondSerializer();
            case 7:
                return VExpandingLinkList.createSerializer();
            case 8:
                return VExpandingProductList.createSerializer();
            case 9:
                return VExpandingTextView.thirdSerializer();
            case 10:
                return VExpandingTextView.secondSerializer();
            case 11:
                return VExpandingTextView.firstSerializer();
            // VFixedWidthButton's seven factories are spread over 12 to 18 out of suffix order,
            // with 18 reaching firstSerializer; VHorizontalStackButton's eight are scattered the
            // same way over 20 to 27.
            case 12:
                return VFixedWidthButton.fourthSerializer();
            case 13:
                return VFixedWidthButton.fifthSerializer();
            case 14:
                return VFixedWidthButton.secondSerializer();
            case 15:
                return VFixedWidthButton.thirdSerializer();
            case 16:
                return VFixedWidthButton.sixthSerializer();
            case 17:
                return VFixedWidthButton.seventhSerializer();
            case 18:
                return VFixedWidthButton.firstSerializer();
            case 19:
                return VGallery.createSerializer();
            case 20:
                return VHorizontalStackButton.fifthSerializer();
            case 21:
                return VHorizontalStackButton.thirdSerializer();
            case 22:
                return VHorizontalStackButton.seventhSerializer();
            case 23:
                return VHorizontalStackButton.eighthSerializer();
            case 24:
                return VHorizontalStackButton.firstSerializer();
            case 25:
                return VHorizontalStackButton.secondSerializer();
            case 26:
                return VHorizontalStackButton.fourthSerializer();
            case 27:
                return VHorizontalStackButton.sixthSerializer();
            // VImageCarousel's third factory is here. Together with this default and cases 0 and 1
            // of ProductDefaultsSupplier, the two suppliers reach its first through fourth
            // factories.
            case 28:
                return VImageCarousel.thirdSerializer();
            // Any index outside 0 to 28, for example -1 or 40, lands here and returns
            // VImageCarousel.fourthSerializer() instead of throwing.
            default:
                return VImageCarousel.fourthSerializer();
        }
    }
}
