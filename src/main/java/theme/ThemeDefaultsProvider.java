/*
 * Returns one kotlinx.serialization serializer per instance as a lazily invoked Function0, with a
 * fixed index choosing which one. Most branches give a serializer for a theme model type, or a
 * list or map wrapping such serializers. Index 11 returns Unit.INSTANCE instead, and any index
 * above 28, or any negative index, yields the SuperActionDetail list serializer. Several indexes
 * give equivalent serializers (0, 2 and 3; 13 and 14; 16 and 18; 17 and 19; 20 and 24; 25 and 27;
 * 26 and 28; 6, 12, 21 and 22). The result is typed Object, so each caller casts it to the
 * serializer type it expects.
 */
package theme;

import com.dorravex.model.api.product.Product;
import com.dorravex.model.config.ButtonCarouselCollectionStyle;
import com.dorravex.model.theme.base.LabelAlignment;
import com.dorravex.model.theme.plp.AnimatedCtaButton;
import com.dorravex.model.theme.plp.AnimatedCtaState;
import com.dorravex.model.theme.plp.CtaState;
import com.dorravex.model.theme.plp.TertiarySource;
import com.dorravex.model.theme.plp.VButtonCarouselData;
import com.dorravex.model.theme.plp.VerticalAlignment;
import com.dorravex.model.theme.plp.super_cell.BadgeDetail;
import com.dorravex.model.theme.plp.super_cell.BadgeSource;
import com.dorravex.model.theme.plp.super_cell.ColumnAlignment;
import com.dorravex.model.theme.plp.super_cell.ColumnArrangement;
import com.dorravex.model.theme.plp.super_cell.LabelDetails;
import com.dorravex.model.theme.plp.super_cell.LabelSource;
import com.dorravex.model.theme.plp.super_cell.RowAlignment;
import com.dorravex.model.theme.plp.super_cell.RowArrangement;
import com.dorravex.model.theme.plp.super_cell.SuperActionDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ThemeDefaultsProvider implements Function0 {
    /**
     * Fixed at construction and switched on for every invoke. List and map wrappers are built anew
     * on each call.
     */
    public final int index;

    public ThemeDefaultsProvider(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TertiarySource.Companion.serializer();
            case 1:
                // A list of CtaState, built by wrapping the element serializer in ListSerializer.
                return BuiltinSerializersKt.ListSerializer(CtaState.Companion.serializer());
            case 2:
                return TertiarySource.Companion.serializer();
            case 3:
                return TertiarySource.Companion.serializer();
            case 4:
                return ButtonCarouselCollectionStyle.Companion.serializer();
            case 5:
                return BuiltinSerializersKt.ListSerializer(VButtonCarouselData.Companion.serializer());
            case 6:
                // serializer(StringCompanionObject.INSTANCE) is the built-in String serializer, so
                // this is List<String>.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 7:
                return BuiltinSerializersKt.ListSerializer(Product.Companion.serializer());
            case 8:
                return LabelAlignment.Companion.serializer();
            case 9:
                // A map from AnimatedCtaState keys to lists of AnimatedCtaButton values.
                return BuiltinSerializersKt.MapSerializer(AnimatedCtaState.Companion.serializer(), BuiltinSerializersKt.ListSerializer(AnimatedCtaButton.Companion.serializer()));
            case 10:
                return VerticalAlignment.Companion.serializer();
            case 11:
                // The only branch whose result is not a serializer.
                return Unit.INSTANCE;
            case 12:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 13:
                return BadgeSource.Companion.serializer();
            case 14:
                return BadgeSource.Companion.serializer();
            case 15:
                // A map from String keys to BadgeDetail values.
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BadgeDetail.Companion.serializer());
            case 16:
                // Column alignment and arrangement come back at both 16/17 and 18/19.
                return ColumnAlignment.Companion.serializer();
            case 17:
                return ColumnArrangement.Companion.serializer();
            case 18:
                return ColumnAlignment.Companion.serializer();
            case 19:
                return ColumnArrangement.Companion.serializer();
            case 20:
                return LabelSource.Companion.serializer();
            case 21:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 22:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 23:
                // A list of LabelDetails entries, unlike the String lists at 21 and 22.
                return BuiltinSerializersKt.ListSerializer(LabelDetails.Companion.serializer());
            case 24:
                return LabelSource.Companion.serializer();
            case 25:
                // Row alignment and arrangement come back at both 25/26 and 27/28.
                return RowAlignment.Companion.serializer();
            case 26:
                return RowArrangement.Companion.serializer();
            case 27:
                return RowAlignment.Companion.serializer();
            case 28:
                return RowArrangement.Companion.serializer();
            default:
                // Reached at index 29 and for any index outside 0 to 28.
                return BuiltinSerializersKt.ListSerializer(SuperActionDetail.Companion.serializer());
        }
    }
}
