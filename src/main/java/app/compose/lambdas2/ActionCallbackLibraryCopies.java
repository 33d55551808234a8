package app.compose.lambdas2;

// Copy of the Intercom SDK code that the minifier merged into ActionCallback (variants 11 to 16:
// click actions handed to the SDK's own Compose components). Nothing in the project constructs
// these variants and the SDK's classes are not in the tree, so this file stays out of the build.
// The branches are kept as they stood in `ActionCallback.invoke`.

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function0;

final class ActionCallbackLibraryCopies {
    public final int variant;
    public final Function0 action;

    public ActionCallbackLibraryCopies(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    public final Object invoke() {
        switch (variant) {
            case 11:
                return ConversationItemKt.g(action);
            case 12:
                return HomeItemKt.e(action);
            case 13:
                return TopActionBarKt.e(action);
            case 14:
                return HomeHeaderKt.a(action);
            case 15:
                return FileUploadErrorComponentKt.e(action);
            case 16:
                return IntercomTopBarKt.a(action);
            default:
                throw new IllegalArgumentException("variant " + variant);
        }
    }
}
