/*
 * Click callback that performs one navigation step on a Router, chosen by actionIndex. Index 0
 * uses one navigate call, indices 1 to 4 share a second and 5 and 6 share a third. Index 7 and any
 * other value go back instead.
 */
package app.search2;

import app.compose.ComposeIcons;

import app.navigation.VennNavigator;

import app.theme.mapping.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionCallback implements Function0 {
    public final int actionIndex;
    public final Router state;

    public DialogActionCallback(Router router, int actionIndex) {
        this.actionIndex = actionIndex;
        this.state = router;
    }

    @Override
    public final Object invoke() {
        Router navState = this.state;
        switch (this.actionIndex) {
            case 0:
                // Only index 0 passes 29 as the last argument; indices 1 to 6 pass 28.
                ComposeIcons.navigate(navState, false, false, null, false, 29);
                return Unit.INSTANCE;
            case 1:
                ComposeIcons.navigate(navState, true, false, null, false, 28);
                return Unit.INSTANCE;
            case 2:
                ComposeIcons.navigate(navState, true, false, null, false, 28);
                return Unit.INSTANCE;
            case 3:
                ComposeIcons.navigate(navState, true, false, null, false, 28);
                return Unit.INSTANCE;
            case 4:
                ComposeIcons.navigate(navState, true, false, null, false, 28);
                return Unit.INSTANCE;
            case 5:
                ComposeIcons.navigate(navState, false, false, null, false, 28);
                return Unit.INSTANCE;
            case 6:
                ComposeIcons.navigate(navState, false, false, null, false, 28);
                return Unit.INSTANCE;
            case 7:
                ((VennNavigator) navState).goBack();
                return Unit.INSTANCE;
            default:
                ((VennNavigator) navState).goBack();
                return Unit.INSTANCE;
        }
    }
}
