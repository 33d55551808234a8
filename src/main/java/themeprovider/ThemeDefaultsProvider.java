/*
 * Maps a fixed integer to one zero-argument call and makes that call on every invoke, returning
 * its result as a plain Object. Cases 0 and 15 to 28 call serializer helpers on model and theme
 * classes; cases 1 to 14 call static members of Intercom SDK classes. invoke keeps no result of
 * its own, so each call repeats the underlying one, and callers must cast the result to the type
 * that belongs to their index.
 */
package themeprovider;

import com.dorravex.model.theme.plp.super_cell.SuperDetailsView;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.theme.profile.ProfileHeaderImage;
import com.dorravex.model.theme.profile.ProfileHeaderImageType;
import com.dorravex.model.theme.profile.ProfileLink;
import com.dorravex.model.theme.profile.ProfileSocialMediaConfig;
import com.dorravex.model.theme.settings.SettingsLayout;
import com.dorravex.model.theme.settings.SettingsTheme;
import com.dorravex.model.theme.shop.ShopTheme;
import com.dorravex.model.theme.startscreen.ButtonAxis;
import com.dorravex.model.theme.startscreen.StartScreenTheme;
import com.dorravex.model.theme.story.StoryProgressOptions;
import com.dorravex.model.theme.story.StoryProgressSource;
import com.dorravex.model.vlayout.BaseCategoryCellView;

import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.intercom.android.sdk.post.PostActivityV2;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.ui.theme.IntercomColorsKt;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt;

import kotlin.jvm.functions.Function0;

public final class ThemeDefaultsProvider implements Function0 {
    /**
     * Set once at construction and never changed, so an instance returns the result of the same
     * call for its whole life; the explicit cases run from 0 to 28.
     */
    public final int i;

    public ThemeDefaultsProvider(int i) {
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // i selects which value factory this instance stands for
        switch (this.i) {
            // The index-to-call pairs are fixed only by these case literals, so renumbering a case
            // changes what every instance built with that number returns.
            case 0:
                return SuperDetailsView.layoutSerializer();
            // Cases 1 to 14 pass the Intercom calls' results through unchanged.
            case 1:
                return FallbackPollingUseCase.a();
            case 2:
                return SendMediaUseCase.a();
            case 3:
                return TrackLastReceivedPartsUseCase.a();
            case 4:
                return PostActivityV2.l0();
            case 5:
                return ErrorComponentKt.d();
            case 6:
                return SurveyComponentKt.d();
            case 7:
                return SurveyComponentKt.a();
            case 8:
                return SurveyComponentKt.m();
            case 9:
                return SurveyCtaButtonComponentKt.b();
            case 10:
                return SurveyTopBarComponentKt.e();
            case 11:
                return SurveyTopBarComponentKt.d();
            case 12:
                return IntercomColorsKt.a();
            case 13:
                return IntercomThemeKt.a();
            case 14:
                return IntercomTypographyKt.a();
            case 15:
                return ProductCellOptions.childSerializers();
            case 16:
                return ProfileHeaderImage.childSerializers();
            case 17:
                return ProfileHeaderImageType.createSerializer();
            case 18:
                return ProfileLink.childSerializers();
            case 19:
                return ProfileSocialMediaConfig.childSerializers();
            // ProfileSocialMediaConfig appears twice, at 19 for childSerializers and at 20 for
            // itemSerializer; the same happens with StartScreenTheme at 25 and 26 and with
            // SurveyComponentKt at 6, 7 and 8, so a class name alone does not identify an index.
            case 20:
                return ProfileSocialMediaConfig.itemSerializer();
            case 21:
                return SettingsLayout.createSerializer();
            case 22:
                return SettingsTheme.layoutListSerializer();
            case 23:
                return ShopTheme.childSerializers();
            case 24:
                return ButtonAxis.createSerializer();
            case 25:
                return StartScreenTheme.imagesSerializer();
            case 26:
                return StartScreenTheme.buttonAxisSerializer();
            case 27:
                return StoryProgressOptions.sourceSerializer();
            case 28:
                return StoryProgressSource.createSerializer();
            // Catches 29 and above and every negative value, so an unexpected index quietly yields
            // the category-cell serializer rather than an error; for example, i of -1 and i of 29
            // both return categoryPairIdsSerializer().
            default:
                return BaseCategoryCellView.categoryPairIdsSerializer();
        }
    }
}
