package app.loyalty.tiers;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.theme.base.ListSeparatorTheme;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support.NotificationIntentFactory;
import app.support.SupportHelpers;

/**
 * A shared restart lambda for sixteen composables, selected by variant 0 to 14 plus a default
 * branch. The meaning of first, second and the two changed ints depends on the branch.
 */
public final class ComposeDispatchLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    // selects which composable invoke() calls
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * This constructor stores the changed ints as given; the other one takes its arguments in a
     * different order, so check which one a call site uses.
     */
    public ComposeDispatchLambda(int changed, int changed1, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * The argument order matches HorizontalButtonStack and PreviewBottomBarKt.c, where $$changed
     * is a plain int passed between the two objects.
     */
    public ComposeDispatchLambda(Object first, int changed, Function1 second, int changed1, int variant) {
        this.variant = variant;
        this.first = first;
        this.$$changed = changed;
        this.second = second;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts in each branch must match the objects stored for that variant; a mismatch
        // throws ClassCastException at recomposition.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // $$changed goes through as an ordinary argument here, and only $$changed1 gets
                // the forced-recompose bit.
                SupportHelpers.HorizontalButtonStack((ModuleConfig) this.first, this.$$changed, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Cases 1 to 14 pass the incoming p2 value and both stored ints through unchanged,
                // and return the callee's result.
                return TicketHeaderKt.a((Modifier) this.first, (TicketStatusHeaderArgs) this.second, this.$$changed, this.$$changed1, composer2, intValue);
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return AnswerInfoDialogKt.b((AiAnswerInfo) this.first, (Function0) this.second, this.$$changed, this.$$changed1, composer3, intValue2);
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                return AskedAboutRowKt.a((Modifier) this.first, (Part) this.second, this.$$changed, this.$$changed1, composer4, intValue3);
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                return ExpandedTeamPresenceLayoutKt.a((ExpandedTeamPresenceState) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer5, intValue4);
            case 5:
                Composer composer6 = (Composer) p1;
                int intValue5 = ((Integer) p2).intValue();
                return CollectionSummaryComponentKt.b((CollectionDetailsUiState.Content) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer6, intValue5);
            case 6:
                Composer composer7 = (Composer) p1;
                int intValue6 = ((Integer) p2).intValue();
                return HomeHeaderKt.c((Modifier) this.first, (HomeUiState.Content.ContentHeader) this.second, this.$$changed, this.$$changed1, composer7, intValue6);
            case 7:
                Composer composer8 = (Composer) p1;
                int intValue7 = ((Integer) p2).intValue();
                return InAppNotificationCardKt.b((Conversation) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer8, intValue7);
            case 8:
                Composer composer9 = (Composer) p1;
                int intValue8 = ((Integer) p2).intValue();
                return AttachmentBlockKt.c((Modifier) this.first, (BlockAttachment) this.second, this.$$changed, this.$$changed1, composer9, intValue8);
            case 9:
                Composer composer10 = (Composer) p1;
                int intValue9 = ((Integer) p2).intValue();
                return ErrorComponentKt.a((SurveyState.Error) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer10, intValue9);
            case 10:
                Composer composer11 = (Composer) p1;
                int intValue10 = ((Integer) p2).intValue();
                return LoadingComponentKt.a((SurveyState.Loading) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer11, intValue10);
            case 11:
                Composer composer12 = (Composer) p1;
                int intValue11 = ((Integer) p2).intValue();
                return TicketTimelineCardKt.a((TicketTimelineCardState) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer12, intValue11);
            case 12:
                Composer composer13 = (Composer) p1;
                int intValue12 = ((Integer) p2).intValue();
                return TicketsEmptyScreenKt.b((EmptyState) this.first, (Modifier) this.second, this.$$changed, this.$$changed1, composer13, intValue12);
            case 13:
                Composer composer14 = (Composer) p1;
                int intValue13 = ((Integer) p2).intValue();
                return PreviewBottomBarKt.c((List) this.first, this.$$changed, (Function1) this.second, this.$$changed1, composer14, intValue13);
            case 14:
                Composer composer15 = (Composer) p1;
                int intValue14 = ((Integer) p2).intValue();
                return PreviewUriKt.a((Modifier) this.first, (Uri) this.second, this.$$changed, this.$$changed1, composer15, intValue14);
            default:
                Composer composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                // The flag handling is reversed here: $$changed gets bit 1 and is passed before
                // $$changed1, which goes through untouched.
                NotificationIntentFactory.ListSeparator((Modifier) this.first, (ListSeparatorTheme) this.second, composer16, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
