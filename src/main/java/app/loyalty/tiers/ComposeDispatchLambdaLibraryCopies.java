/*
 * Holds a variant number, two untyped objects and two ints, and on invoke forwards them with the
 * incoming Composer and int to one of fourteen Intercom SDK composable functions, returning that
 * function's result. All five fields must be set before invoke is called; the class never writes
 * them itself. invoke casts p1 and the stored objects to the types the chosen function takes, so
 * the variant and the stored objects have to agree. Any variant outside 1 to 14 fails instead of
 * returning.
 */
package app.loyalty.tiers;

// Copies of library code that the minifier merged into ComposeDispatchLambda: the restart lambdas of
// Intercom's internal composables (variants 1 to 14: ticket header, answer info dialog, asked-about
// row, team presence, collection summary, home header, in-app notification card, attachment block,
// survey error and loading, ticket timeline, tickets empty screen, preview bottom bar and preview
// uri). The served Intercom artifact doesn't have them, so this file stays out of the build. The
// branches stand as they stood in ComposeDispatchLambda.invoke.

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ComposeDispatchLambdaLibraryCopies {
    /**
     * Both ints reach every callee unchanged. In variants 1 to 12 and 14 they follow the two
     * stored objects. In variant 13 they sit around the second object.
     */
    public int $$changed;
    public int $$changed1;
    /**
     * Selects the switch branch. An unset field keeps Java's default 0, which falls to the default
     * branch and throws rather than rendering anything.
     */
    public int variant;
    /**
     * Typed only as Object because the expected type depends on variant. A Modifier is expected in
     * first for variants 1, 3, 6, 8 and 14, and in second for 4, 5, 7 and 9 to 12.
     */
    public Object first;
    public Object second;

    /**
     * p1 must be a Composer and p2 an Integer in every variant from 1 to 14. A null p2 throws
     * NullPointerException when it is unboxed, and a wrong type throws ClassCastException before
     * the callee runs.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Cases 1 to 14 pass the incoming p2 value and both stored ints through unchanged,
                // and return the callee's result.
                return TicketHeaderKt.a((Modifier) this.first, (TicketStatusHeaderArgs) this.second, this.$$changed, this.$$changed1, composer2, intValue);
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // The cast to Function0 only checks that the value is a no-argument function,
                // since the generic return type is erased.
                return AnswerInfoDialogKt.b((AiAnswerInfo) this.first, (Function0) this.second, this.$$changed, this.$$changed1, composer3, intValue2);
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                return AskedAboutRowKt.a((Modifier) this.first, (Part) this.second, this.$$changed, this.$$changed1, composer4, intValue3);
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                // The order is reversed here: the state object comes first and the Modifier
                // second. A caller that stores them the way variants 1 and 3 do gets a
                // ClassCastException.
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
                // Variants 9 and 10 take different SurveyState subtypes. An Error stored under
                // variant 10, or a Loading under 9, fails the cast.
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
                // Unlike every other branch, the first int goes between the list and the callback
                // here. Stored values for this variant must be set with that order in mind.
                return PreviewBottomBarKt.c((List) this.first, this.$$changed, (Function1) this.second, this.$$changed1, composer14, intValue13);
            case 14:
                Composer composer15 = (Composer) p1;
                int intValue14 = ((Integer) p2).intValue();
                // second must already be a parsed Uri. A URL string stored here fails the cast.
                return PreviewUriKt.a((Modifier) this.first, (Uri) this.second, this.$$changed, this.$$changed1, composer15, intValue14);
            default:
                // The message carries the offending number, so an unset field gives "variant 0".
                throw new IllegalArgumentException("variant " + this.variant);
        }
    }
}
