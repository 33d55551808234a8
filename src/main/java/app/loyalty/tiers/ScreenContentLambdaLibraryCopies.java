/*
 * Replays one deferred composable call from the Intercom SDK. The fields hold that call's captured
 * arguments. Given a Composer and an Integer of changed bits, invoke casts the arguments to the
 * chosen target's parameter types and returns the target's result. kind picks the target. The four
 * Object slots and modifier fill its object parameters in an order that differs per kind. The two
 * int fields follow them unchanged.
 */
package app.loyalty.tiers;

// Copy of the Intercom SDK code that the minifier merged into ScreenContentLambda (kinds 1 to 10:
// restart lambdas of Intercom's own composables). Nothing in the project constructs these kinds and
// the SDK's internals are not in the tree, so this file stays out of the build. The branches are
// kept as they stood in `ScreenContentLambda.invoke`.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.HelpCenterRouter;

// The fields are ScreenContentLambda's.
final class ScreenContentLambdaLibraryCopies {
    /**
     * Selects the target in invoke. Only 1 to 10 are handled, so the default 0 of an unset field
     * throws.
     */
    int kind;
    /**
     * Argument slot whose type depends on kind, for instance a ReactionState for kind 1 and a
     * String for kind 2. A value of another type fails with ClassCastException in invoke.
     */
    Object first;
    /**
     * Passed to every target as the first int argument after the object slots, with extraFlags
     * right after it.
     */
    int flags;
    Object second;
    Object third;
    Object fourth;
    /**
     * Kinds 6 and 8 store a view model or a SurveyState here despite the name; every other kind
     * stores a Modifier.
     */
    Object modifier;
    int extraFlags;

    /**
     * composerObject must be a Composer and changedObject an Integer. A null changedObject throws
     * NullPointerException when unboxed, while a null in an object slot passes its cast and
     * reaches the target.
     */
    Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 1:
                // Kinds 1 to 10 pass flags and extraFlags straight through and forward the
                // caller's changed value, returning the target's own result.
                return ReactionsComponentKt.a((Modifier) this.modifier, (ArticleViewState.ReactionState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2:
                // third is cast to a boxed Integer, so it may hold null.
                return EmptyStateKt.b((String) this.first, (Modifier) this.modifier, (String) this.second, (Integer) this.third, (Function2) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 3:
                return MediaInputSheetContentKt.j((Modifier) this.modifier, (Function1) this.first, (Function0) this.second, (Function1) this.third, (InputTypeState) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 4:
                // fourth is cast to a boxed Long and may be null, and modifier goes third for this
                // target.
                return MessageMetadataKt.c((List) this.first, (String) this.second, (Modifier) this.modifier, (String) this.third, (Long) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 5:
                // modifier is the last object argument for this target, as for kind 7.
                return HelpCenterScreenKt.d((HelpCenterViewModel) this.first, (HelpCenterRouter) this.second, (String) this.third, (List) this.fourth, (Modifier) this.modifier, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 6:
                // Here modifier holds the view model rather than a Modifier; keep this slot
                // mapping in step with whoever builds kind 6.
                return InboxScreenKt.c((InboxViewModel) this.modifier, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 7:
                return SurveyComponentKt.b((SurveyState.Content) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Modifier) this.modifier, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 8:
                // As in kind 6, modifier carries a non-Modifier value here, a SurveyState, and
                // leads the arguments.
                return SurveyComponentKt.h((SurveyState) this.modifier, (Function1) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 9:
                return DatePickerQuestionKt.d((Modifier) this.modifier, (SurveyData.Step.Question.DatePickerQuestionModel) this.first, (Answer) this.second, (Function1) this.third, (Function2) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 10:
                // third is again a boxed Integer, so null passes through to the target.
                return IntercomButtonKt.b((Modifier) this.modifier, (IntercomButton.Style) this.first, (String) this.second, (Integer) this.third, (Function0) this.fourth, this.flags, this.extraFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                // Any kind outside 1 to 10 ends here with an IllegalArgumentException that carries
                // no message.
                throw new IllegalArgumentException();
        }
    }
}
