/*
 * Pointer-input handler that runs one of two suspending gesture routines, chosen by kind. Each
 * routine gets a new handler object built from the same six captured values. Kind 0 runs
 * ScrollGestures.runScoped with a UiStateHandler, and any other kind runs
 * CategoryNavigationSuspend.runNavigation with a ComposeContentLambda. A suspension marker is
 * returned as is, and any other result becomes Unit.
 */
package app.brands;

import gestures.ScrollGestures;
import gestures.CategoryNavigationSuspend;

import app.coroutines2.LaunchScope;

import R.ChatController;

import pointer.PointerScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.Unit;

import runtime.QuantityState;

import scrolling.ScrollPosition;

import app.basket.BrandsViewState;

import app.coroutine3.SuspendMarker;

import coroutines.Completion;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final BrandsViewState callback;
    public final List items;
    public final ScrollPosition state;

    public final int kind;
    public final QuantityState scope;
    public final LaunchScope dispatcher;
    public final ChatController provider;

    public PointerInputHandler(
            BrandsViewState z,
            List list,
            ScrollPosition scrollState,
            QuantityState scope,
            LaunchScope coroutineDispatchers,
            ChatController chatDescriptionHandler,
            int kind
    ) {
        this.kind = kind;
        this.callback = z;
        this.items = list;
        this.state = scrollState;
        this.scope = scope;
        this.dispatcher = coroutineDispatchers;
        this.provider = chatDescriptionHandler;
    }

    @Override
    public final Object invoke(PointerScope scope, Completion $completion) {
        switch (kind) {
            case 0: {
                return ScrollGestures.runScoped(scope, null, new UiStateHandler(callback, items, state, this.scope, dispatcher, provider, 0), $completion, 7) == SuspendMarker.COROUTINE_SUSPENDED ? SuspendMarker.COROUTINE_SUSPENDED : Unit.INSTANCE;
            }
            default: {
                return CategoryNavigationSuspend.runNavigation(scope, new ComposeContentLambda(callback, items, state, this.scope, dispatcher, provider), $completion) == SuspendMarker.COROUTINE_SUSPENDED ? SuspendMarker.COROUTINE_SUSPENDED : Unit.INSTANCE;
            }
        }
    }
}
