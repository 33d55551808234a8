package app.loyalty.tiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dordatec.support.CommonHelpers;

import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary;
import com.dorravex.model.theme.base.EmptyStateTheme;
import com.dorravex.model.theme.base.Padding;
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem;
import com.dorravex.model.vlayout.VLoyaltyPointsSummary;

import drawing.ComposableLambda;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import buttons.ButtonLinker;
import account.AccountFormKt;
import chat.ChatDebugFlags;
import navigation.HelpCenterRouter;
import runtime.ComposerUtils;
import actions.ActionButtonClickListener;

/**
 * Compose restart lambda that re-invokes one of several composables with captured arguments; kind
 * picks the target and fixes how the four Object slots and modifier are cast.
 */
public final class ScreenContentLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int kind;
    /**
     * Holds a different argument per kind; the cast in invoke must match the constructor that
     * built the instance, or invoke throws ClassCastException.
     */
    public final Object first;
    public final int flags;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object modifier;
    public final int extraFlags;

    /**
     * Always kind 0: the loyalty points summary, with its arguments in the order its composable
     * takes them.
     */
    public ScreenContentLambda(Modifier modifier, VLoyaltyPointsSummary pointsSummary, int flags, LoyaltyRewardRateSummary rewardRate, Locale locale, ActionButtonClickListener buttonClickListener, int extraFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = pointsSummary;
        this.flags = flags;
        this.second = rewardRate;
        this.third = locale;
        this.fourth = buttonClickListener;
        this.extraFlags = extraFlags;
    }

    /**
     * Generic constructor: the caller supplies kind, and the slot order here must match the casts
     * for that kind in invoke.
     */
    public ScreenContentLambda(Object modifier, Object first, Object second, Object third, Object fourth, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Same as the generic constructor but with modifier typed as Modifier and passed after the
     * four slots.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Modifier modifier, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Always kind 4: message metadata; the timestamp may be null since it is a boxed Long.
     */
    public ScreenContentLambda(List items, String primaryText, Modifier modifier, String secondaryText, Long timestamp, int flags, int extraFlags) {
        this.kind = 4;
        this.first = items;
        this.second = primaryText;
        this.third = secondaryText;
        this.fourth = timestamp;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Always kind 2: empty state; iconRes is a boxed Integer so it may be null.
     */
    public ScreenContentLambda(String title, Modifier modifier, String subtitle, Integer iconRes, Function2 action, int flags, int extraFlags) {
        this.kind = 2;
        this.first = title;
        this.modifier = modifier;
        this.second = subtitle;
        this.third = iconRes;
        this.fourth = action;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Forces bit 0 so the composable re-runs instead of skipping; for example
                // extraFlags 6 becomes 7 before updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(this.extraFlags | 1);
                CommonHelpers.LoyaltyPointsSummary((Modifier) this.modifier, (VLoyaltyPointsSummary) this.first, this.flags, (LoyaltyRewardRateSummary) this.second, (Locale) this.third, (ActionButtonClickListener) this.fourth, composer, changed);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 10 pass flags and extraFlags straight through and forward the
                // caller's changed value, returning the target's own result.
                return ReactionsComponentKt.a((Modifier) this.modifier, (ArticleViewState.ReactionState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2:
                return EmptyStateKt.b((String) this.first, (Modifier) this.modifier, (String) this.second, (Integer) this.third, (Function2) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 3:
                return MediaInputSheetContentKt.j((Modifier) this.modifier, (Function1) this.first, (Function0) this.second, (Function1) this.third, (InputTypeState) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 4:
                return MessageMetadataKt.c((List) this.first, (String) this.second, (Modifier) this.modifier, (String) this.third, (Long) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 5:
                return HelpCenterScreenKt.d((HelpCenterViewModel) this.first, (HelpCenterRouter) this.second, (String) this.third, (List) this.fourth, (Modifier) this.modifier, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 6:
                // Here modifier holds the view model rather than a Modifier; keep this slot
                // mapping in step with whoever builds kind 6.
                return InboxScreenKt.c((InboxViewModel) this.modifier, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 7:
                return SurveyComponentKt.b((SurveyState.Content) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Modifier) this.modifier, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 8:
                return SurveyComponentKt.h((SurveyState) this.modifier, (Function1) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 9:
                return DatePickerQuestionKt.d((Modifier) this.modifier, (SurveyData.Step.Question.DatePickerQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (Function2) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 10:
                return IntercomButtonKt.b((Modifier) this.modifier, (IntercomButton.Style) this.first, (String) this.second, (Integer) this.third, (Function0) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 11:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Kinds 11, 12 and default use flags as the changed value and extraFlags as the
                // defaults mask, the reverse of kind 0.
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                AccountFormKt.NavigationBarOption((NavigationBarOptionsItem) this.modifier, (Padding) this.first, (ButtonLinker) this.second, (Function1) this.third, (Function0) this.fourth, composer, changed2, this.extraFlags);
                return Unit.INSTANCE;
            case 12:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                android.support.v4.media.session.b_2.i((String) this.modifier, (String) this.first, (Function0) this.second, (Function0) this.third, (ComposableLambda) this.fourth, composer, changed3, this.extraFlags);
                return Unit.INSTANCE;
            // Any kind not listed above, including negative values, lands here and draws the chat
            // empty state.
            default:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ChatDebugFlags.EmptyState((Modifier) this.modifier, (EmptyStateTheme) this.first, (String) this.second, (ButtonLinker) this.third, (Function0) this.fourth, composer, changed4, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
