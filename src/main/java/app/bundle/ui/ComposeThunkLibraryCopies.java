package app.bundle.ui;

// Copy of library code that the minifier merged into ComposeThunk's dispatch: kinds 1 to 4 are
// Intercom's conversation item, composer bottom bar button, survey image block and text attribute
// collector composables. Nothing in the project constructs those kinds; they reach the SDK's
// internals, so this file stays out of the build. The cases are kept as they stood; ComposeThunk
// imported PasswordThemeComposables for its kind 0 row (BundleItemRow, now BundleItemCellKt's
// ChosenBundleItemCell).

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import password.PasswordThemeComposables;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The fields are ComposeThunk's.
final class ComposeThunkLibraryCopies {
    int kind;
    int index;
    Object item;
    boolean enabled;
    Object theme;
    Object onClick;
    Object onDismiss;
    int flags;

    Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1:
                // Kinds 1 to 4 pass p2 through unchanged and return whatever the callee returns.
                return ConversationItemKt.b((Conversation) this.item, (Modifier) this.theme, (P.r0_2) this.onClick, this.enabled, (Function0) this.onDismiss, this.index, this.flags, (Composer) p1, ((Number) p2).intValue());
            case 2:
                return BottomBarButtonComponentKt.h((Modifier) this.item, (List) this.theme, this.enabled, (Function0) this.onClick, (Function0) this.onDismiss, this.index, this.flags, (Composer) p1, ((Number) p2).intValue());
            case 3:
                return ImageBlockKt.a((Block) this.item, (Modifier) this.theme, (Function1) this.onClick, this.enabled, (ImageRenderType) this.onDismiss, this.index, this.flags, (Composer) p1, ((Number) p2).intValue());
            case 4:
                return TextAttributeCollectorKt.k((Modifier) this.item, (AttributeData) this.theme, this.enabled, (Function1) this.onClick, (Function1) this.onDismiss, this.index, this.flags, (Composer) p1, ((Number) p2).intValue());
            default:
                throw new IllegalArgumentException();
        }
    }
}
