/*
 * Holds a kind tag, three untyped objects and two ints, and turns them into one call to a
 * composable function: invoke switches on kind, casts first, second and third to that target's
 * parameter types, then passes slot, flags, the Composer and the changed mask. The one constructor
 * fills the fields for kind 12; other kinds depend on the package-private fields being assigned
 * directly before invoke runs. Each branch reads the fields in its own order, so the field order
 * for a kind must follow its case.
 */
package app.compose.lambda2;

// Copy of library code that the minifier merged into ComposableFunctionAdapter's invoke: kinds 2 to
// 22 and the default are Intercom's composables (conversation cards and rows, help center, home
// header, survey and ticket blocks, previews), with the kind 12 help center constructor. Nothing in
// the project builds those kinds; they reach the SDK's internals, so this file stays out of the
// build. The cases are kept as they stood.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import shapes.OutlineShape;
import app.ui.content.PaddingValues;
import layout.ImageContentScale;
import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;
import text.TextStyleSpec;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The fields are ComposableFunctionAdapter's.
final class ComposableFunctionAdapterLibraryCopies {
   /**
    * Chooses both the composable that invoke calls and the types that first, second and third are
    * cast to.
    */
   int kind;
   /**
    * The three object fields are stored untyped, so a value of the wrong type is only caught by
    * the cast in invoke, as a ClassCastException, not when it is stored.
    */
   Object first;
   /**
    * Passed unchanged as the int right after the three objects in every branch.
    */
   int slot;
   Object second;
   Object third;
   /**
    * Passed unchanged as the second int in every branch, just before the Composer.
    */
   int flags;

   /**
    * Fixes kind to 12; viewModel goes into second and items into first, which matches the argument
    * order used in case 12.
    */
   ComposableFunctionAdapterLibraryCopies(HelpCenterViewModel viewModel, List items, Function0 onBack, int slot, int flags) {
      // Every field is set here and none is final, so the instance keeps dispatching to kind 12
      // only until kind is reassigned.
      this.kind = 12;
      this.second = viewModel;
      this.first = items;
      this.third = onBack;
      this.slot = slot;
      this.flags = flags;
   }

   /**
    * Returns whatever the chosen composable returns. A null changedArg fails when it is unboxed,
    * and a composerArg that is not a Composer fails its cast.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 2: {
         Composer composer = (Composer)composerArg;
         // From here on, the changed mask comes from the caller and must be a boxed Integer.
         int changed = (Integer)changedArg;
         return ConversationEndedCardKt.c((Modifier)this.first, (Function0)this.second, (ComposerState.ConversationEnded)this.third, this.slot, this.flags, composer, changed);
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The Function2 in third is the card's content lambda, handed on without being called
         // here.
         return HomeCardScaffoldKt.a((Modifier)this.first, (String)this.second, (Function2)this.third, this.slot, this.flags, composer, changed);
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return TicketHeaderKt.d((Modifier)this.first, (String)this.second, (TextStyleSpec)this.third, this.slot, this.flags, composer, changed);
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return AvatarIconKt.m((Modifier)this.first, (AvatarWrapper)this.second, (OutlineShape)this.third, this.slot, this.flags, composer, changed);
      }
      case 6: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Unlike kinds 2 to 5, the Modifier is in third here, after the error state and the
         // callback.
         return ConversationErrorScreenKt.b((ConversationUiState.Error)this.first, (Function0)this.second, (Modifier)this.third, this.slot, this.flags, composer, changed);
      }
      case 7: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return TeammateSheetContentKt.b((Modifier)this.first, (String)this.second, (ExpandedTeamPresenceState)this.third, this.slot, this.flags, composer, changed);
      }
      case 8: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // There is no Modifier in this branch. first and second must both be Strings, so swapping
         // them passes the casts and only changes what the dialog shows.
         return UploadSizeLimitDialogKt.a((String)this.first, (String)this.second, (Function0)this.third, this.slot, this.flags, composer, changed);
      }
      case 9: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Here the Modifier sits in second, between the text and the callback.
         return PrivacyPolicyKt.c((String)this.first, (Modifier)this.second, (Function0)this.third, this.slot, this.flags, composer, changed);
      }
      case 10: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return EventRowKt.b((Modifier)this.first, (String)this.second, (AvatarWrapper)this.third, this.slot, this.flags, composer, changed);
      }
      case 11: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The cast to a raw List checks only that first is a list. Because of erasure, elements
         // of the wrong type surface only inside the callee.
         return FinStreamingRowKt.d((List)this.first, (StreamingPart)this.second, (Modifier)this.third, this.slot, this.flags, composer, changed);
      }
      case 12: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The object fields are read in swapped order, matching the swapped storage in the
         // kind-12 constructor.
         return HelpCenterScreenKt.a((HelpCenterViewModel)this.second, (List)this.first, (Function0)this.third, this.slot, this.flags, composer, changed);
      }
      case 13: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The article row is in first and the Modifier moves to third, the same order as kinds 15
         // and 19.
         return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow)this.first, (Function1)this.second, (Modifier)this.third, this.slot, this.flags, composer, changed);
      }
      case 14: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // This branch puts the Modifier back in first and the Function1 click handler in third.
         return ArticleRowComponentKt.d((Modifier)this.first, (CollectionDetailsRow.ArticleRow)this.second, (Function1)this.third, this.slot, this.flags, composer, changed);
      }
      case 15: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return CollectionRowComponentKt.c((CollectionRowData)this.first, (Function1)this.second, (Modifier)this.third, this.slot, this.flags, composer, changed);
      }
      case 16: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The error header state is in second and its callback in third.
         return HomeHeaderKt.g((Modifier)this.first, (HomeUiState.Error.ErrorHeader)this.second, (Function0)this.third, this.slot, this.flags, composer, changed);
      }
      case 17: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The Block is in first and the Modifier in second, the only branch with that pair in
         // that order.
         return CodeBlockKt.c((Block)this.first, (Modifier)this.second, (Function1)this.third, this.slot, this.flags, composer, changed);
      }
      case 18: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Both second and third are Strings, so exchanging them raises no error and silently
         // passes the values to the wrong parameters.
         return VideoFileBlockKt.a((Modifier)this.first, (String)this.second, (String)this.third, this.slot, this.flags, composer, changed);
      }
      case 19: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return SurveyTopBarComponentKt.g((TopBarState)this.first, (Function0)this.second, (Modifier)this.third, this.slot, this.flags, composer, changed);
      }
      case 20: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The FileType cast on third decides which attachment type is shown. A null third passes
         // the cast.
         return FIleAttachmentListKt.d((Modifier)this.first, (String)this.second, (FileType)this.third, this.slot, this.flags, composer, changed);
      }
      case 21: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // There is no Modifier here. The PaddingValues in second carries the spacing instead, and
         // the Function1 in third is the callback.
         return TicketsScreenKt.a((TicketsScreenUiState.Content)this.first, (PaddingValues)this.second, (Function1)this.third, this.slot, this.flags, composer, changed);
      }
      case 22: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The cast checks only that third implements Function3, not its parameter types. A lambda
         // with the wrong parameter types fails only when the card invokes it.
         return IntercomCardKt.b((Modifier)this.first, (IntercomCardStyle.Style)this.second, (Function3)this.third, this.slot, this.flags, composer, changed);
      }
      // Any kind not listed above ends up here, including negative values.
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Kinds 0, 1 and 23 upward also reach this preview call. A mistyped kind therefore draws
         // a preview, or fails a cast if the fields do not fit, rather than being reported as
         // unknown.
         return PreviewUriKt.h((Modifier)this.first, (ImageContentScale)this.second, (IntercomPreviewFile)this.third, this.slot, this.flags, composer, changed);
      }
      }
   }
}
