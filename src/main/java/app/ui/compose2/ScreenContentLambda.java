/*
 * Packs the arguments of one composable call into a single Function2 so the call can be made later
 * with only a composer and a changed value. Each constructor stores a kind number, a modifier,
 * five untyped argument slots and two ints. invoke switches on kind, casts the slots back to the
 * callee's parameter types and calls it. For kinds 0 to 4 and the default branch, the incoming
 * changed value is unboxed but ignored, and the call gets stored flags with bit 1 set (kind 2 gets
 * plain 1); these return Unit. Kinds 5 to 16 forward both stored ints and the incoming changed
 * value unchanged, and return whatever the callee returns.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.api.StoreLocationResponse;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.basket.BasketWishlistThemeConfig;
import com.dorravex.model.theme.basket.TextFieldTheme;
import com.dorravex.model.theme.plp.ImageSwipeConfig;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.theme.settings.SettingsThemeItem;
import com.dorravex.model.theme.storelocation.StoreLocationsTheme;

import actions.ActionCallback;
import app.loyalty.tiers.ProductNoteKt;
import app.navigation.VennNavigator;
import app.store.locations.StoreLocationScreens;
import app.store.locations.StoreLocationSuccess;
import app.store.locations.StoreLocatorViewModel;
import app.product.ui2.ProductImageCarouselKt;
import app.booking.ui.ComposeActionHandler;
import app.settings3.ValueOption;
import app.basket3.BasketWishlistCallbacks;
import app.basket3.BasketWishlistScreens;
import app.basket3.ViewState;
import config.VennConfig;
import drawing.ComposableBlock;
import recompose.ComposerUtils;
import scaling.ImageContentScale;
import settingsui.SettingsItemRow;
import state.ScreenState;
import text.AnnotatedText;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content of several screens; kind selects which one is invoked.
public final class ScreenContentLambda implements Function2 {

    /**
     * Chooses the branch in invoke. Kinds 0 to 16 have their own cases; any other value, including
     * the 17 set by the basket constructor, runs the default branch.
     */
    public final int kind;

    /**
     * Typed Object because kind 5 casts this slot to Function0, not to Modifier.
     */
    public final Object modifier;

    // Usually the changed flags of the call; for some kinds an ordinary argument.
    public final int firstInt;

    /**
     * The five slots carry per-kind arguments. invoke casts each one to the type that kind's
     * callee expects, so a slot of the wrong type fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    // Usually the default flags of the call; for some kinds the changed flags.
    public final int secondInt;

    // The passed changed flags are not kept; invoke always uses 1.
    public ScreenContentLambda(Modifier modifier, int index, StoreLocationsTheme storeLocationsTheme, StoreLocationResponse storeLocationResponse, VennNavigator vennNavigator, StoreLocatorViewModel storeLocatorViewModel, StoreLocationSuccess storeLocationSuccess, int ignoredChanged, int secondInt) {
        // Store-location content is always kind 2. Here firstInt holds the index argument, not
        // changed flags.
        this.kind = 2;
        this.modifier = modifier;
        this.firstInt = index;
        this.first = storeLocationsTheme;
        this.second = storeLocationResponse;
        this.third = vennNavigator;
        this.fourth = storeLocatorViewModel;
        this.fifth = storeLocationSuccess;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 17, which has no case of its own and so reaches the default branch. That branch
     * reads the fourth slot as callbacks and the fifth as ScreenState, in the order given here.
     */
    public ScreenContentLambda(Modifier modifier, BasketWishlistThemeConfig basketWishlistThemeConfig, VennConfig vennConfig, ViewState viewState, BasketWishlistCallbacks callbacks, int firstInt, ScreenState screenState, int secondInt) {
        this.kind = 17;
        this.modifier = modifier;
        this.first = basketWishlistThemeConfig;
        this.second = vennConfig;
        this.third = viewState;
        this.fourth = callbacks;
        this.firstInt = firstInt;
        this.fifth = screenState;
        this.secondInt = secondInt;
    }

    /**
     * The kind comes from the caller and alone decides how invoke reads the slots. The
     * ActionCallback typing of the fifth slot is not checked against the cast that kind's branch
     * applies.
     */
    public ScreenContentLambda(Modifier modifier, Object first, Object second, Object third, Object fourth, ActionCallback fifth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The slot named second is typed String here, matching the kinds whose branch reads it as
     * String, such as 4 and 9. The caller supplies the kind.
     */
    public ScreenContentLambda(Modifier modifier, String second, Object first, ActionCallback third, Object fourth, Object fifth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Takes every slot untyped, with the modifier in third position. This suits kinds whose
     * modifier slot is not a Modifier, such as kind 5, which reads it as Function0.
     */
    public ScreenContentLambda(Object first, Object second, Object modifier, Object third, Object fourth, Object fifth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The parameter order mirrors the callee's argument order in case 8: second, first, third,
     * modifier, fourth, fifth. That is why second comes before first here. Kind is fixed at 8.
     */
    public ScreenContentLambda(String second, String first, String third, Modifier modifier, String fourth, String fifth, int firstInt, int secondInt) {
        this.kind = 8;
        this.second = second;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Receives the composer and a boxed changed value. The changed value is always unboxed, even
     * in branches that discard it, so a null or non-Integer second argument throws before any
     * composable runs.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Two calling shapes are used. Kinds 0 to 4 and the default branch build the flags from
        // the stored ints and return Unit. Kinds 5 to 16 pass the stored ints and the live changed
        // value straight through.
        switch (this.kind) {
            case 0: {
                // The composer is cast before anything else, so a non-Composer argument fails here
                // with ClassCastException.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Bit 1 is ORed into the stored changed flags before updateFlags; secondInt is
                // passed as it was stored, as in kinds 1 to 3.
                AddressFieldScreens.addressField((AddressFieldType) this.first, (String) this.second, (Modifier) this.modifier, (ComposeActionHandler) this.third, (ImageContentScale) this.fourth, (ComposableBlock) this.fifth, composer, ComposerUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The settings row is called with the modifier first and the stored changed flags
                // with bit 1 set. For example, a stored firstInt of 6 is passed to updateFlags as
                // 7.
                SettingsItemRow.settingsItemRow((Modifier) this.modifier, (SettingsThemeItem) this.first, (AnnotatedText) this.second, (ValueOption) this.third, (Function1) this.fourth, (Function1) this.fifth, composer, ComposerUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // firstInt is an ordinary index argument in this branch, so the flags come from
                // the constant 1 instead of from firstInt.
                StoreLocationScreens.storeLocationContent((Modifier) this.modifier, this.firstInt, (StoreLocationsTheme) this.first, (StoreLocationResponse) this.second, (VennNavigator) this.third, (StoreLocatorViewModel) this.fourth, (StoreLocationSuccess) this.fifth, composer, ComposerUtils.updateFlags(1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Argument order matches kinds 0 and 1: firstInt with bit 1 set as changed flags,
                // and secondInt unchanged as default flags.
                ProductImageCarouselKt.renderImageSwipe((Modifier) this.modifier, (ImageSwipeConfig) this.first, (ProductCellOptions) this.second, (ProductState) this.third, (ScreenOrigin) this.fourth, (ComposableBlock) this.fifth, composer, ComposerUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Here the roles of the two ints swap. firstInt is a plain argument placed before
                // the composer, and secondInt supplies the changed flags, so a stored 6 becomes 7
                // before updateFlags.
                ProductNoteKt.ProductNoteTextField((Modifier) this.modifier, (String) this.second, (TextFieldTheme) this.first, (Function1) this.third, (String) this.fourth, (LabelTheme) this.fifth, this.firstInt, composer, ComposerUtils.updateFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                // From this case on, the changed value given to invoke is kept and forwarded
                // instead of being discarded.
                int changed = ((Integer) changedObj).intValue();
                // The modifier slot goes in as the third argument, cast to Function0. The two
                // stored ints are forwarded before the composer, and the callee's result becomes
                // invoke's result.
                return ConversationTopAppBarKt.a((TopAppBarUiState) this.first, (Function0) this.second, (Function0) this.modifier, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // Slots go through in order with only casts applied. Both stored ints and the
                // incoming changed value reach the callee unchanged.
                return CameraInputButtonKt.a((Modifier) this.modifier, (CameraInputType) this.first, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, (Function2) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The fourth slot is cast to a boxed Long, not unboxed, so a null there reaches
                // the callee as null instead of failing in this method.
                return FinAnswerRowKt.e((List) this.first, (String) this.second, (Modifier) this.modifier, (String) this.third, (Long) this.fourth, (AiAnswerInfo) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The second slot is passed first and the first slot second, matching the
                // String-only constructor's order. All six text slots are cast to String, so any
                // null among them is passed through.
                return TicketStatusRowKt.b((String) this.second, (String) this.first, (String) this.third, (Modifier) this.modifier, (String) this.fourth, (String) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The second slot is the String argument and the first slot the List, the reverse
                // of their field order.
                return SurveyCtaButtonComponentKt.c((Modifier) this.modifier, (String) this.second, (List) this.first, (Function0) this.third, (Function1) this.fourth, (SurveyUiColors) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // Kinds 10 to 12 and 14 share one argument shape: modifier, question model from
                // the first slot, answer from the second, a Function1, colours and a Function2.
                // Only the model type and the callee differ.
                return MultipleChoiceQuestionKt.d((Modifier) this.modifier, (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (SurveyUiColors) this.fourth, (Function2) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return SingleChoiceQuestionKt.d((Modifier) this.modifier, (SurveyData.Step.Question.SingleChoiceQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (SurveyUiColors) this.fourth, (Function2) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return DropDownQuestionKt.e((Modifier) this.modifier, (SurveyData.Step.Question.DropDownQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (SurveyUiColors) this.fourth, (Function2) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // Same shape as the other question kinds, except that the fourth slot is a second
                // Function1 instead of colours.
                return UploadFileQuestionKt.c((Modifier) this.modifier, (SurveyData.Step.Question.UploadFileQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (Function1) this.fourth, (Function2) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return NumericRatingQuestionKt.e((Modifier) this.modifier, (SurveyData.Step.Question.NumericRatingQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (SurveyUiColors) this.fourth, (Function2) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The first slot must be the Content form state. Any other state object fails the
                // cast here.
                return CreateTicketContentScreenKt.d((Modifier) this.modifier, (CreateTicketViewModel.CreateTicketFormUiState.Content) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The view model comes from the second slot and the preview arguments from the
                // first. Both ints and changed are forwarded unchanged as in kinds 5 to 15.
                return PreviewRootScreenKt.f((Modifier) this.modifier, (IntercomPreviewArgs) this.first, (PreviewViewModel) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, this.firstInt, this.secondInt, composer, changed);
            }
            default: {
                // This branch handles kind 17 and any unlisted kind. An unexpected kind casts
                // slots built for another callee to basket types and throws ClassCastException.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // firstInt is passed as an ordinary argument before the screen state, and
                // secondInt supplies the changed flags with bit 1 set. No separate default-flags
                // value is passed.
                BasketWishlistScreens.basketWishlistScreen((Modifier) this.modifier, (BasketWishlistThemeConfig) this.first, (VennConfig) this.second, (ViewState) this.third, (BasketWishlistCallbacks) this.fourth, this.firstInt, (ScreenState) this.fifth, composer, ComposerUtils.updateFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
