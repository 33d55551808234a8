package app.productcell7;

import androidx.compose.runtime.Composer;

import com.dorravex.model.shared.product.ProductState;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 that picks its call by kind; any kind outside 0 to 7 takes the default branch.
 */
public final class ComposableLambdaWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * Arguments come in the order target, flags, kind, which differs from the field order.
     */
    public ComposableLambdaWrapper(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer for every kind, even kind 0, which never uses it.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                ProductState state = (ProductState) this.target;
                // Kind 0 ignores the incoming int and instead passes flags with bit 0 set, e.g. 4
                // becomes 5.
                int i = this.flags | 1;
                ProductCellKt.renderAdditionalTags(state, (Composer) obj, n0.b_2.E(i));
                return Unit.a;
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
