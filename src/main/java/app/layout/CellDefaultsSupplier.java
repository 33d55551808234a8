/*
 * Maps a fixed integer index to one static factory call on a layout model class and returns
 * whatever that call yields, typed only as Object. The index is set once at construction; each
 * invoke runs the switch again and calls the chosen factory anew, so nothing is produced until the
 * supplier is invoked. Indices 0 to 28 each name one factory, and every other value goes to the
 * default branch.
 */
package app.layout;

import com.dorravex.model.vlayout.BaseCategoryCellView;
import com.dorravex.model.vlayout.BaseQuantityPickerView;
import com.dorravex.model.vlayout.BaseStyleButton;
import com.dorravex.model.vlayout.BorderShape;
import com.dorravex.model.vlayout.ContentType;
import com.dorravex.model.vlayout.DescriptionType;
import com.dorravex.model.vlayout.DisplayBadgeConfig;
import com.dorravex.model.vlayout.DisplayBadgeMode;
import com.dorravex.model.vlayout.FocusStyle;
import com.dorravex.model.vlayout.GalleryFocusStyle;
import com.dorravex.model.vlayout.ImageFilter;
import com.dorravex.model.vlayout.OptionDisplayType;
import com.dorravex.model.vlayout.OptionIdentifier;
import com.dorravex.model.vlayout.SubModuleColumn;
import com.dorravex.model.vlayout.SubscriptionLayout;
import com.dorravex.model.vlayout.TextAttributes;
import com.dorravex.model.vlayout.TextBoxProductAttribute;
import com.dorravex.model.vlayout.VCategoriesCarousel;

import kotlin.jvm.functions.Function0;

// Lazily supplies layout model serializers, selected by index.
public final class CellDefaultsSupplier implements Function0 {
    /**
     * Final, so one instance always resolves to the same branch; it is not range-checked, so a bad
     * value is not caught at construction.
     */
    public final int index;

    public CellDefaultsSupplier(int index) {
        this.index = index;
    }

    /**
     * Returns the factory's result directly, with no caching in this class. For example, an
     * instance built with 12 returns BorderShape.createSerializer(), and one built with 13 returns
     * ContentType.createSerializer().
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BaseCategoryCellView.firstSerializer();
            case 1:
                return BaseCategoryCellView.secondSerializer();
            case 2:
                return BaseCategoryCellView.thirdSerializer();
            case 3:
                return BaseQuantityPickerView.createSerializer();
            // Suffixes do not follow the index order: 4 calls fifthSerializer, 5
            // seventhSerializer, 6 eighthSerializer and 7 thirdSerializer. Any caller holding an
            // index depends on this exact table, and renumbering a case changes what it gets.
            case 4:
                return BaseStyleButton.fifthSerializer();
            case 5:
                return BaseStyleButton.seventhSerializer();
            case 6:
                return BaseStyleButton.eighthSerializer();
            case 7:
                return BaseStyleButton.thirdSerializer();
            case 8:
                return BaseStyleButton.firstSerializer();
            case 9:
                return BaseStyleButton.secondSerializer();
            case 10:
                return BaseStyleButton.fourthSerializer();
            case 11:
                return BaseStyleButton.sixthSerializer();
            case 12:
                return BorderShape.createSerializer();
            case 13:
                return ContentType.createSerializer();
            case 14:
                return DescriptionType.createSerializer();
            case 15:
                return DisplayBadgeConfig.secondSerializer();
            case 16:
                return DisplayBadgeConfig.firstSerializer();
            case 17:
                return DisplayBadgeMode.createSerializer();
            case 18:
                return FocusStyle.createSerializer();
            case 19:
                return GalleryFocusStyle.createSerializer();
            case 20:
                return ImageFilter.createSerializer();
            case 21:
                return OptionDisplayType.createSerializer();
            case 22:
                return OptionIdentifier.createSerializer();
            case 23:
                return SubModuleColumn.createSerializer();
            case 24:
                return SubscriptionLayout.createSerializer();
            case 25:
                return TextAttributes.createSerializer();
            case 26:
                return TextBoxProductAttribute.createSerializer();
            case 27:
                return VCategoriesCarousel.thirdSerializer();
            case 28:
                return VCategoriesCarousel.secondSerializer();
            // Catches every negative value and everything from 29 up, so an out-of-range index
            // never throws here; it silently yields VCategoriesCarousel.firstSerializer(), the
            // same as index 29.
            default:
                return VCategoriesCarousel.firstSerializer();
        }
    }
}
