/*
 * Stores the arguments of one of two screen composables and replays them when the Function2 is
 * invoked. Kind 0 calls NotificationIntentFactory.render and any other kind calls
 * MessageViewKt.render, both with the same argument list. The low changed value is
 * n0.b_2.E(changed | 1) and the high one n0.b_2.E(changedHigh), so only the low word gets bit 1
 * forced.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.search.ViewState;
import app.support.NotificationIntentFactory;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;
import buttons.ButtonLinker;
import messageview.MessageViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    // Selects which screen composable this lambda renders.
    public final int kind;
    public final Modifier modifier;
    public final ViewState viewState;
    public final Function1 firstHandler;
    public final Function2 content;
    public final ButtonLinker buttonLinker;
    public final Router router;
    public final FragmentStyle fragmentStyle;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    /**
     * Low and high changed masks kept apart so invoke sets bit 1 only on the low one: changed 4
     * becomes E(5), while changedHigh 4 stays E(4).
     */
    public final int changed;
    public final int changedHigh;

    /**
     * Parameter order picks the kind. This form takes Function1 before Function2 and Router before
     * FragmentStyle and yields kind 1. The next constructor swaps both pairs and yields kind 0,
     * and the different types keep the two overloads apart.
     */
    public ScreenContent(Modifier modifier, ViewState viewState, Function1 firstHandler, Function2 content, ButtonLinker buttonLinker, Router router, FragmentStyle fragmentStyle, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, int changed, int changedHigh) {
        this.kind = 1;
        this.modifier = modifier;
        this.viewState = viewState;
        this.firstHandler = firstHandler;
        this.content = content;
        this.buttonLinker = buttonLinker;
        this.router = router;
        this.fragmentStyle = fragmentStyle;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    /**
     * Yields kind 0, which invoke sends to NotificationIntentFactory.render.
     */
    public ScreenContent(Modifier modifier, ViewState viewState, Function2 content, Function1 firstHandler, ButtonLinker buttonLinker, FragmentStyle fragmentStyle, Router router, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, int changed, int changedHigh) {
        this.kind = 0;
        this.modifier = modifier;
        this.viewState = viewState;
        this.content = content;
        this.firstHandler = firstHandler;
        this.buttonLinker = buttonLinker;
        this.fragmentStyle = fragmentStyle;
        this.router = router;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changedFlags = n0.b_2.E(this.changed | 1);
                int changedFlagsHigh = n0.b_2.E(this.changedHigh);
                // The signature starts with the two changed masks, buttonLinker, viewState and the
                // composer, then modifier, the five handlers, content, fragmentStyle and router.
                NotificationIntentFactory.render(changedFlags, changedFlagsHigh, this.buttonLinker, this.viewState, composer, this.modifier, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.content, this.fragmentStyle, this.router);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = n0.b_2.E(this.changed | 1);
                int changedFlagsHigh = n0.b_2.E(this.changedHigh);
                MessageViewKt.render(changedFlags, changedFlagsHigh, this.buttonLinker, this.viewState, composer, this.modifier, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.content, this.fragmentStyle, this.router);
                return Unit.INSTANCE;
            }
        }
    }
}
