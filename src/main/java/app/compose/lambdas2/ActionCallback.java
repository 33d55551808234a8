package app.compose.lambdas2;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variants 11 to 16 pass the action to the listed component helpers and return their result;
 * variant 23 and every unknown variant simply invoke the action.
 */
public final class ActionCallback implements Function0 {
    public final int variant;
    public final Function0 action;

    public ActionCallback(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Most cases are identical; the variant number only keeps call sites apart, so adding a
        // case where behaviour differs needs a new number.
        switch (variant) {
            case 0:
                action.invoke();
                return Unit.a;
            case 1:
                action.invoke();
                return Unit.a;
            case 2:
                action.invoke();
                return Unit.a;
            case 3:
                action.invoke();
                return Unit.a;
            case 4:
                action.invoke();
                return Unit.a;
            case 5:
                action.invoke();
                return Unit.a;
            case 6:
                action.invoke();
                return Unit.a;
            case 7:
                action.invoke();
                return Unit.a;
            case 8:
                action.invoke();
                return Unit.a;
            case 9:
                action.invoke();
                return Unit.a;
            case 10:
                action.invoke();
                return Unit.a;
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
            case 17:
                action.invoke();
                return Unit.a;
            case 18:
                action.invoke();
                return Unit.a;
            case 19:
                action.invoke();
                return Unit.a;
            case 20:
                action.invoke();
                return Unit.a;
            case 21:
                action.invoke();
                return Unit.a;
            case 22:
                action.invoke();
                return Unit.a;
            case 23:
            default:
                action.invoke();
                return Unit.a;
            case 24:
                action.invoke();
                return Unit.a;
            case 25:
                action.invoke();
                return Unit.a;
            case 26:
                action.invoke();
                return Unit.a;
            case 27:
                action.invoke();
                return Unit.a;
            case 28:
                action.invoke();
                return Unit.a;
        }
    }
}
