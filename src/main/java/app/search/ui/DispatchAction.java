/*
 * Bundles one of several UI actions as a no-argument function whose behavior is picked by kind,
 * with the shared target, flag, callback and extra fields holding different types per kind. Kind 0
 * reacts to the search query and may release a disposable handle, and kind 2 opens a web view from
 * the main activity. Kind 3 continues splash startup, either by launching navigation in a
 * coroutine or by handing system info straight to the splash activity.
 */
package app.search.ui;

import app.search.ViewState;
import app.startup2.SplashNavigation;

import android.view.MenuItem;

import com.dorravex.android.main.MainActivity;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.config.SystemInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DispatchAction implements Function0 {
    // Selects which of the four actions invoke() performs.
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object callback;
    public final Object extra;

    /**
     * Search form, kind 0: the loading callback goes into callback, and the handle, which may be
     * null, goes into extra.
     */
    public DispatchAction(ViewState state, boolean flag, Function1<? super Boolean, Unit> loading, DisposableHandle disposable) {
        this.kind = 0;
        this.target = state;
        this.flag = flag;
        this.callback = loading;
        this.extra = disposable;
    }

    public DispatchAction(boolean z, CoroutineScope scope, SplashActivity splashActivity, SystemInfo systemInfo) {
        this.kind = 3;
        this.flag = z;
        this.target = scope;
        this.callback = splashActivity;
        this.extra = systemInfo;
    }

    /**
     * Web view form, kind 2: the string to open is kept in callback and the menu item in extra.
     */
    public DispatchAction(MainActivity mainActivity, String str, MenuItem menuItem, boolean z) {
        this.kind = 2;
        this.target = mainActivity;
        this.callback = str;
        this.extra = menuItem;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        Object extra = this.extra;
        Object callback = this.callback;
        switch (this.kind) {
            case 0:
                // The callback fires only for a blank query while flag is false: an empty query
                // with flag false sends false, and flag true skips the call.
                if (StringsKt.isBlank(((ViewState) target).getSearchQuery().getText()) && !flag) {
                    ((Function1) callback).invoke(Boolean.FALSE);
                }
                // With flag true the handle is disposed if one was given; a null handle is
                // skipped.
                if (flag) {
                    DisposableHandle disposable = (DisposableHandle) extra;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 was Intercom's survey block action (DispatchActionLibraryCopies.java);
                // nothing in the project constructs it.
                throw new IllegalArgumentException("kind " + this.kind);

            case 2:
                ((MainActivity) target).getRouter().showWebView((String) callback, null, false, true, true, false);
                return Unit.INSTANCE;
            default:
                SplashActivity splashActivity = (SplashActivity) callback;
                SystemInfo systemInfo = (SystemInfo) extra;
                // Flag false starts SplashNavigation in the given scope and returns before it
                // completes; flag true reports the system info to the activity synchronously.
                if (!flag) {
                    BuildersKt.launch((CoroutineScope) target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, completion) -> new SplashNavigation(splashActivity, systemInfo).navigate((Continuation) completion));
                } else {
                    SplashActivity.onSystemInfoLoaded(splashActivity, systemInfo);
                }
                return Unit.INSTANCE;
        }
    }
}
