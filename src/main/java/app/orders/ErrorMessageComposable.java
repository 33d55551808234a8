/*
 * Emits one line of cancel-order text in Compose. The kind value picks one of two variants, and
 * both branch on state.cancelOrderSuccess. Kind 0 shows one of two string resources styled with an
 * emphasis IconSlot. Any other kind shows a resource on success; otherwise it shows the state's
 * own cancelOrderMessage, or a resource when that message is null. Each variant returns Unit,
 * whether it skips or emits.
 */
package app.orders;

import androidx.compose.runtime.Composer;

import app.compose.components.TextBlock;

import fonts.VennEndpoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

import runtime.ComposerImpl;

import app.compose.screens.OrdersScreenState;

import strings.StringBuilderHelper;

import styles.IconSlot;

public final class ErrorMessageComposable implements Function2 {
    /**
     * Chooses the branch in invoke: 0 takes the styled variant, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public final OrdersScreenState state;

    public ErrorMessageComposable(OrdersScreenState ordersScreenState, int i) {
        this.kind = i;
        this.state = ordersScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                ComposerImpl skipCheck;
                // When the low two bits of the flags int equal 2 and the composer reports
                // skipping, the previous output is kept and nothing is read or emitted. Otherwise
                // the text is looked up again and redrawn.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).isSkipping()) {
                    skipCheck.skipToGroupEnd();
                } else {
                    String contentText;
                    if (this.state.cancelOrderSuccess) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        contentText = StringBuilderHelper.stringResourceInGroup(composerImpl, -1491050759, 2131953732, composerImpl, false);
                    } else {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        contentText = StringBuilderHelper.stringResourceInGroup(composerImpl2, -1491048489, 2131952265, composerImpl2, false);
                    }
                    TextBlock.text(contentText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, new IconSlot(0L, 0L, VennEndpoint.emphasis, null, null, 0L, null, 0, 0L, 16777211), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl skipCheck;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).isSkipping()) {
                    skipCheck.skipToGroupEnd();
                } else {
                    OrdersScreenState ordersScreenState = this.state;
                    String contentText2;
                    if (ordersScreenState.cancelOrderSuccess) {
                        ComposerImpl composerImpl3 = (ComposerImpl) composer;
                        contentText2 = StringBuilderHelper.stringResourceInGroup(composerImpl3, -1252184302, 2131953733, composerImpl3, false);
                    } else {
                        ComposerImpl composerImpl4 = (ComposerImpl) composer;
                        // The replace group opened here must be closed by end(false) below on
                        // every path. This keeps the composer's group nesting balanced whether the
                        // state's message or the fallback resource is used.
                        composerImpl4.startReplaceGroup(-162881216);
                        contentText2 = ordersScreenState.cancelOrderMessage;
                        // A null message from the state falls back to a string resource, so a
                        // failed cancel without a server message still shows text.
                        if (contentText2 == null) {
                            contentText2 = StringResources.stringResource(composerImpl4, 2131952356);
                        }
                        composerImpl4.end(false);
                    }
                    TextBlock.text(contentText2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
