package app.search.ui;

// Copy of the Intercom SDK code that the minifier merged into DispatchAction (kind 1: a survey
// block's action, forwarded to the SDK's BlockViewKt). Nothing in the project constructs this
// kind and the SDK's classes are not in the tree, so this file stays out of the build. The branch
// is kept as it stood in `DispatchAction.invoke`.

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class DispatchActionLibraryCopies {
    public final boolean flag;
    public final Object callback;
    public final Object target;
    public final Object extra;

    /**
     * Kind 1: forwards all four values unchanged to BlockViewKt.e.
     */
    public DispatchActionLibraryCopies(boolean z, Function1 function1, Block block, Function0 function0) {
        this.flag = z;
        this.callback = function1;
        this.target = block;
        this.extra = function0;
    }

    public final Object invoke() {
        return BlockViewKt.e(flag, (Function1) callback, (Block) target, (Function0) extra);
    }
}
