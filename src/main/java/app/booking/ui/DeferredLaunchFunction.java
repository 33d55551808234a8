package app.booking.ui;

import app.compose.components.SheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import launching.CoroutineLauncher;
import launching.CoroutineScope;

/**
 * Function that launches a coroutine on the given scope; kind 0 starts a load step, any other kind
 * a sheet value update.
 */
public final class DeferredLaunchFunction implements Function0 {
    public final CoroutineScope scope;
    public final SheetController owner;
    public final int kind;

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoadStep loadStep = new LoadStep(this.owner, null);
                // Fire and forget; the caller gets Unit right away while the coroutine runs.
                CoroutineLauncher.launch(this.scope, null, null, loadStep, 3);
                return Unit.INSTANCE;
            default:
                SheetValueUpdater sheetValueUpdater = new SheetValueUpdater(this.owner, null);
                CoroutineLauncher.launch(this.scope, null, null, sheetValueUpdater, 3);
                return Unit.INSTANCE;
        }
    }

    public DeferredLaunchFunction(int kind, CoroutineScope coroutineScope, SheetController sheetController) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.owner = sheetController;
    }
}
