package app.compose.lambdas2;

import app.booking.ui.ActionDispatcher;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import app.homepage.PageViewModel;

import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.homepage.HomepageTheme;

import app.di.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n0.o_2;

public final class ChatButtonContent implements Function2 {
    public final int variant;
    public final Activity context;
    public final PageViewModel conversationState;

    /**
     * The argument order picks the variant: activity first selects variant 1, view model first
     * selects variant 0.
     */
    public ChatButtonContent(Activity context, PageViewModel conversationState) {
        variant = 1;
        this.context = context;
        this.conversationState = conversationState;
    }

    public ChatButtonContent(PageViewModel conversationState, Activity context) {
        variant = 0;
        this.conversationState = conversationState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.S();
                        return Unit.a;
                    }
                }
                HomepageTheme homepageTheme = ((ConfigManager) this.conversationState.config).getThemeConfig().getHomepageTheme();
                // A missing homepage theme passes a null theme, leaving the chat button unstyled
                // by config.
                LabelTheme theme = homepageTheme != null ? homepageTheme.getChatButton() : null;
                o_2 composerImpl2 = (o_2) composer;
                // The group start and the p(false) end must stay paired; if they do not match, the
                // composition is corrupted.
                composerImpl2.Y(5004770);
                boolean zI = composerImpl2.i(this.context);
                Object activityActionM = composerImpl2.M();
                // The callback is rebuilt only when the activity changes or nothing is stored yet,
                // so recomposition keeps the same lambda.
                if (zI || activityActionM == n0.k_2.a) {
                    activityActionM = new ActivityAction(this.context, 1);
                    composerImpl2.j0(activityActionM);
                }
                Function0 function = (Function0) activityActionM;
                composerImpl2.p(false);
                ChatButtons.themedChatButton(theme, function, composerImpl2, 0);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o_2 composerImpl3 = (o_2) composer2;
                    if (composerImpl3.C()) {
                        composerImpl3.S();
                        return Unit.a;
                    }
                }
                o_2 composerImpl4 = (o_2) composer2;
                composerImpl4.Y(-1633490746);
                // Both inputs are checked with a non-short-circuit or, so each one is recorded
                // with the composer on every pass.
                boolean zI2 = composerImpl4.i(this.context) | composerImpl4.i(this.conversationState);
                Object activityActionM2 = composerImpl4.M();
                if (zI2 || activityActionM2 == n0.k_2.a) {
                    activityActionM2 = new ActionDispatcher(26, this.context, this.conversationState);
                    composerImpl4.j0(activityActionM2);
                }
                Function0 function2 = (Function0) activityActionM2;
                composerImpl4.p(false);
                ChatButtons.chatButton(function2, composerImpl4, 0);
                return Unit.a;
        }
    }
}
