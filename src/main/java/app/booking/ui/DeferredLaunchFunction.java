/*
 * Zero-argument callback that, each time it is invoked, starts one coroutine in the stored scope
 * and returns Unit at once without waiting for it. Kind 0 launches the load step that VennLoadStep
 * builds for the sheet state; every other kind launches a step that updates the sheet value
 * through SheetValueUpdaterKt.
 */
package app.booking.ui;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredLaunchFunction implements Function0 {
    public final CoroutineScope scope;
    public final ModalBottomSheetState owner;
    /**
     * Only 0 is singled out; any other value, negative ones included, takes the sheet-update
     * branch.
     */
    public final int kind;

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function2 loadStep = VennLoadStep.Companion.create(this.owner);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadStep);
                return Unit.INSTANCE;
            default:
                ModalBottomSheetState sheet = this.owner;
                // The scope argument is ignored; only the completion is handed on to the update.
                Function2 sheetValueUpdater = (scope, completion) -> SheetValueUpdaterKt.updateSheetValue(sheet, (Continuation) completion);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sheetValueUpdater);
                return Unit.INSTANCE;
        }
    }

    public DeferredLaunchFunction(int kind, CoroutineScope coroutineScope, ModalBottomSheetState sheetController) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.owner = sheetController;
    }
}
