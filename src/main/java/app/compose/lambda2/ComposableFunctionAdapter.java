package app.compose.lambda2;

import shapes.OutlineShape;

import app.ui.content.PaddingValues;

import layout.ImageContentScale;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.shop.ShopLinkTheme;
import com.dorravex.model.vlayout.VProductQuantityPicker;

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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import text.TextStyleSpec;

import androidx.compose.runtime.RecomposeScopeImplKt;

import config.ButtonLinker;

// Re-invokes one of several composables, chosen by kind, with the captured arguments
public final class ComposableFunctionAdapter implements Function2 {
   /**
    * Chooses the composable that invoke calls: 0 to 22 each map to one target, and any other value
    * falls through to the preview composable.
    */
   public final int kind;
   public final Object first;
   /**
    * Passed through as the int argument that follows the three objects, and before the flags in
    * the Intercom calls.
    */
   public final int slot;
   public final Object second;
   public final Object third;
   /**
    * For kinds 0 and 1 this is the changed mask that gets rebuilt; for the other kinds it is
    * passed through after slot.
    */
   public final int flags;

   /**
    * Fixes kind to 1, so this constructor always targets the quantity picker call.
    */
   public ComposableFunctionAdapter(VProductQuantityPicker picker, int slot, Function0 primaryAction, Function0 secondaryAction, int flags) {
      this.kind = 1;
      this.first = picker;
      this.slot = slot;
      this.second = primaryAction;
      this.third = secondaryAction;
      this.flags = flags;
   }

   /**
    * Fixes kind to 12; viewModel goes into second and items into first, which matches the argument
    * order used in case 12.
    */
   public ComposableFunctionAdapter(HelpCenterViewModel viewModel, List items, Function0 onBack, int slot, int flags) {
      this.kind = 12;
      this.second = viewModel;
      this.first = items;
      this.third = onBack;
      this.slot = slot;
      this.flags = flags;
   }

   /**
    * General form in which the caller supplies kind. The casts in invoke must match the object
    * types expected for that kind, or a ClassCastException is thrown on recomposition.
    */
   public ComposableFunctionAdapter(Object first, Object second, Object third, int slot, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.slot = slot;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // Kinds 0 and 1 ignore changedArg and rebuild the changed mask from flags with bit 0 set.
         // For example, flags 4 gives 5 before it is updated.
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ShopLinksKt.ShopLinks((List)this.first, (ShopLinkTheme)this.second, (ButtonLinker)this.third, this.slot, composer, changed);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         io.channel.com.bumptech.glide.d_2.h((VProductQuantityPicker)this.first, this.slot, (Function0)this.second, (Function0)this.third, composer, changed);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         // From here on, the changed mask comes from the caller and must be a boxed Integer.
         int changed = (Integer)changedArg;
         return ConversationEndedCardKt.c((Modifier)this.first, (Function0)this.second, (ComposerState.ConversationEnded)this.third, this.slot, this.flags, composer, changed);
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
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
         return UploadSizeLimitDialogKt.a((String)this.first, (String)this.second, (Function0)this.third, this.slot, this.flags, composer, changed);
      }
      case 9: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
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
         return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow)this.first, (Function1)this.second, (Modifier)this.third, this.slot, this.flags, composer, changed);
      }
      case 14: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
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
         return HomeHeaderKt.g((Modifier)this.first, (HomeUiState.Error.ErrorHeader)this.second, (Function0)this.third, this.slot, this.flags, composer, changed);
      }
      case 17: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return CodeBlockKt.c((Block)this.first, (Modifier)this.second, (Function1)this.third, this.slot, this.flags, composer, changed);
      }
      case 18: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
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
         return FIleAttachmentListKt.d((Modifier)this.first, (String)this.second, (FileType)this.third, this.slot, this.flags, composer, changed);
      }
      case 21: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return TicketsScreenKt.a((TicketsScreenUiState.Content)this.first, (PaddingValues)this.second, (Function1)this.third, this.slot, this.flags, composer, changed);
      }
      case 22: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return IntercomCardKt.b((Modifier)this.first, (IntercomCardStyle.Style)this.second, (Function3)this.third, this.slot, this.flags, composer, changed);
      }
      // Any kind not listed above ends up here, including negative values.
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return PreviewUriKt.h((Modifier)this.first, (ImageContentScale)this.second, (IntercomPreviewFile)this.third, this.slot, this.flags, composer, changed);
      }
      }
   }
}
