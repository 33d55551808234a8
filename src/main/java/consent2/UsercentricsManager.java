/*
 * Holds Usercentrics consent SDK state: a shared instance, a parser, options, a connection helper,
 * the context and the current session. shutdown stops the session's timer and then drops the
 * session.
 */
package consent2;

import timer.TimerState;
import parser.HostTypeParser;

import android.content.Context;

import callbacks.HttpConnectionHelper;

import com.usercentrics.sdk.UsercentricsOptions;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.Timer;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UsercentricsManager {

    public static UsercentricsManager instance;
    public static HostTypeParser sdk;
    public UsercentricsSession timerState;
    public UsercentricsOptions options;
    public HttpConnectionHelper settings;
    public Context context;

    @NotNull
    public static final UsercentricsManagerCompanion Companion = new UsercentricsManagerCompanion();

    public final void shutdown() {
        // Any Throwable from reading the timer state or cancelling the timer is caught and wrapped
        // in a failure result, so the session is still cleared below.
        try {
            Result.Companion companion = Result.Companion;
            UsercentricsSession usercentricsSession = this.timerState;
            if (usercentricsSession != null) {
                TimerState timerState = (TimerState) usercentricsSession.timerFlow.getValue();
                Timer timer = timerState.timer;
                if (timer != null) {
                    timer.cancel();
                }
                // The reference is set to null whether or not a timer existed, so the shared timer
                // state no longer points at a cancelled timer.
                timerState.timer = null;
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        this.timerState = null;
    }
}
