package theme;

import com.dorravex.model.theme.plp.SecondaryLabel;
import com.dorravex.model.theme.plp.SmartStickyCta;
import com.dorravex.model.theme.plp.TertiaryLabel;
import com.dorravex.model.theme.plp.TertiarySource;
import com.dorravex.model.theme.plp.VButtonCarousel;
import com.dorravex.model.theme.plp.VButtonCarouselData;
import com.dorravex.model.theme.plp.VProductCarousel;
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme;
import com.dorravex.model.theme.plp.VerticalAlignment;
import com.dorravex.model.theme.plp.super_cell.BadgeConfig;
import com.dorravex.model.theme.plp.super_cell.BadgeSource;
import com.dorravex.model.theme.plp.super_cell.BadgeSourceConfig;
import com.dorravex.model.theme.plp.super_cell.BadgesTheme;
import com.dorravex.model.theme.plp.super_cell.ColumnAlignment;
import com.dorravex.model.theme.plp.super_cell.ColumnArrangement;
import com.dorravex.model.theme.plp.super_cell.ColumnStyle;
import com.dorravex.model.theme.plp.super_cell.LabelDetails;
import com.dorravex.model.theme.plp.super_cell.LabelRow;
import com.dorravex.model.theme.plp.super_cell.LabelSource;
import com.dorravex.model.theme.plp.super_cell.RowAlignment;
import com.dorravex.model.theme.plp.super_cell.RowArrangement;
import com.dorravex.model.theme.plp.super_cell.RowStyle;
import com.dorravex.model.theme.plp.super_cell.SuperActionContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns the entry chosen by a fixed index each time invoke runs, so nothing is built until a
 * caller asks for it.
 */
public final class ThemeDefaultsProvider implements Function0 {
    public final int index;

    public ThemeDefaultsProvider(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes are positional. Callers hold a number, so inserting or renumbering a case
        // silently changes what every later caller gets.
        switch (this.index) {
            case 0:
                return SecondaryLabel.sourceSerializer();
            case 1:
                return SmartStickyCta.ctaMapSerializer();
            case 2:
                return TertiaryLabel.sourceSerializer();
            case 3:
                return TertiarySource.createSerializer();
            case 4:
                return VButtonCarousel.collectionsCarouselStyleSerializer();
            case 5:
                return VButtonCarousel.dataSerializer();
            case 6:
                return VButtonCarouselData.labelsSerializer();
            case 7:
                return VProductCarousel.productsSerializer();
            case 8:
                return VariationSelectorTrayTheme.alignmentSerializer();
            case 9:
                return VariationSelectorTrayTheme.animatedStickyCtaSerializer();
            case 10:
                return VerticalAlignment.enumSerializer();
            // Index 11 yields Unit, not a serializer, so a caller using it must not treat the
            // result as one.
            case 11:
                return Unit.INSTANCE;
            case 12:
                return BadgeConfig.serializer();
            case 13:
                return BadgeSource.createSerializer();
            case 14:
                return BadgeSourceConfig.sourceSerializer();
            case 15:
                return BadgesTheme.badgesSerializer();
            case 16:
                return ColumnAlignment.alignmentSerializer();
            case 17:
                return ColumnArrangement.arrangementSerializer();
            case 18:
                return ColumnStyle.alignmentSerializer();
            case 19:
                return ColumnStyle.arrangementSerializer();
            case 20:
                return LabelDetails.labelSourceSerializer();
            case 21:
                return LabelDetails.tagKeysSerializer();
            case 22:
                return LabelDetails.metafieldKeysSerializer();
            case 23:
                return LabelRow.childSerializers5();
            case 24:
                return LabelSource.enumSerializer();
            case 25:
                return RowAlignment.createSerializer();
            case 26:
                return RowArrangement.createSerializer();
            case 27:
                return RowStyle.verticalAlignmentSerializer();
            case 28:
                return RowStyle.horizontalArrangementSerializer();
            // Index 29 and any unlisted index, negative ones included, fall through to the actions
            // serializer.
            default:
                return SuperActionContent.actionsSerializer();
        }
    }
}
