package app.productcell7;

// Copy of the Intercom SDK code that the minifier merged into ComposableLambdaWrapper (kinds 1 to 8:
// restart lambdas of Intercom's own composables). Nothing in the project constructs these kinds and
// the SDK's internals are not in the tree, so this file stays out of the build. The branches are
// kept as they stood in `ComposableLambdaWrapper.invoke`.

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import java.util.List;

// The fields are ComposableLambdaWrapper's.
final class ComposableLambdaWrapperLibraryCopies {
    int kind;
    Object target;
    int flags;

    Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 1:
                // Kinds 1 to 8 cast target to the type their call expects; a mismatched target
                // fails with ClassCastException.
                return IntercomPrimaryButton.e((IntercomPrimaryButton) this.target, this.flags, (Composer) obj, intValue);
            case 2:
                return FinAnswerRowKt.b((List) this.target, this.flags, (Composer) obj, intValue);
            case 3:
                return HelpCenterLoadingScreen.d((HelpCenterLoadingScreen) this.target, this.flags, (Composer) obj, intValue);
            case 4:
                return TeamPresenceComponent.d((TeamPresenceComponent) this.target, this.flags, (Composer) obj, intValue);
            case 5:
                return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState) this.target, this.flags, (Composer) obj, intValue);
            case 6:
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.target, this.flags, (Composer) obj, intValue);
            case 7:
                return InboxScreenKt.d((ErrorState) this.target, this.flags, (Composer) obj, intValue);
            default:
                return FileActionSheetKt.c((Answer.MediaAnswer.FileUploadStatus) this.target, this.flags, (Composer) obj, intValue);
        }
    }
}
