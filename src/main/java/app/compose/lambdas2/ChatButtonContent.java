/*
 * Supplies composable content for a chat button as a Function2 of (Composer, changed flags), in
 * one of two forms picked by constructor argument order. Form 0 reads the homepage chat-button
 * theme from the view model's config and draws a themed button with an ActivityAction built from
 * the Activity. Form 1 draws the chat button with an ActionDispatcher built from the Activity and
 * the view model. Each form keeps its action in the composition, so recompositions reuse it until
 * its inputs change.
 */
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


public final class ChatButtonContent implements Function2 {
    /**
     * Set only by the constructors: 1 from the (Activity, PageViewModel) form and 0 from the
     * reversed form. Invoke treats anything other than 0 like 1.
     */
    public final int variant;
    public final Activity context;
    public final PageViewModel conversationState;

    /**
     * Argument order alone picks the variant, so swapping the arguments at a call site changes
     * which button is drawn.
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
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. For example, flags 6 give 2 and permit skipToGroupEnd,
                // while flags 1 give 1 and force the body to run.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The cast requires vennConfig to be a ConfigManager. A null homepage theme yields
                // a null LabelTheme, which is still passed to themedButton.
                HomepageTheme homepageTheme = ((ConfigManager) this.conversationState.vennConfig).getThemeConfig().getHomepageTheme();
                LabelTheme theme = homepageTheme != null ? homepageTheme.getChatButton() : null;
                Composer composerImpl2 = (Composer) composer;
                // The replace group brackets the remember step under a fixed key. The start and
                // end calls must stay paired around it.
                composerImpl2.startReplaceGroup(5004770);
                // The ActivityAction is rebuilt only when the Activity instance changes or nothing
                // is stored yet. Recompositions with the same Activity therefore reuse one action
                // object.
                boolean zI = composerImpl2.changedInstance(this.context);
                Object activityActionM = composerImpl2.rememberedValue();
                if (zI || activityActionM == Composer.Companion.getEmpty()) {
                    activityActionM = new ActivityAction(this.context, 1);
                    composerImpl2.updateRememberedValue(activityActionM);
                }
                Function0 function = (Function0) activityActionM;
                composerImpl2.endReplaceGroup();
                // The trailing 0 passes no changed flags to themedButton.
                ChatButtons.INSTANCE.themedButton(theme, function, composerImpl2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl4 = (Composer) composer2;
                composerImpl4.startReplaceGroup(-1633490746);
                // Uses | rather than || so that both changedInstance calls always run. Each call
                // compares against and updates its own stored value, and short-circuiting would
                // leave the second one unchecked.
                boolean zI2 = composerImpl4.changedInstance(this.context) | composerImpl4.changedInstance(this.conversationState);
                Object activityActionM2 = composerImpl4.rememberedValue();
                if (zI2 || activityActionM2 == Composer.Companion.getEmpty()) {
                    // A new dispatcher is made when either the Activity or the view model instance
                    // differs from the last composition.
                    activityActionM2 = new ActionDispatcher(26, this.context, this.conversationState);
                    composerImpl4.updateRememberedValue(activityActionM2);
                }
                Function0 function2 = (Function0) activityActionM2;
                composerImpl4.endReplaceGroup();
                ChatButtons.INSTANCE.chatButton(function2, composerImpl4, 0);
                return Unit.INSTANCE;
        }
    }
}
