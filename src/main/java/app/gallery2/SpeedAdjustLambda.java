/*
 * Coroutine body that runs for each incoming point: it picks the next playback speed and launches
 * work that moves towards it. create copies the point's time into a fresh instance, and invoke
 * runs that instance's body at once. invokeSuspend reads the current speed, chooses the next
 * preset and launches FlingAnimationContinuation in the captured scope.
 */
package app.gallery2;

import G0.PointSpec;
import Op.CoroutineLauncher;
import Op.CoroutineScope;
import iq.MyLocationListener;
import ko.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutine3.CoroutineSingletons;
import mo.SuspendLambda;

public final class SpeedAdjustLambda extends SuspendLambda implements Function2 {
    public final MyLocationListener $speedAdjust;
    public final CoroutineScope $this_apply;
    /**
     * Time taken from the point that triggered this run. It is set in create, before the body
     * runs.
     */
    public long timeMs;

    public SpeedAdjustLambda(final MyLocationListener speedAdjust, final CoroutineScope scope, final Continuation continuation) {
        super(2, continuation);
        this.$speedAdjust = speedAdjust;
        this.$this_apply = scope;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final SpeedAdjustLambda speedAdjustLambda = new SpeedAdjustLambda(this.$speedAdjust, this.$this_apply, continuation);
        // Only the point's time is kept; no other part of the PointSpec is read.
        speedAdjustLambda.timeMs = ((PointSpec)o).time;
        return (Continuation)speedAdjustLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a new instance, so separate calls never share timeMs.
        return ((SpeedAdjustLambda) create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        B.e_2.B0(o);
        final long timeMs = this.timeMs;
        final MyLocationListener $speedAdjust = this.$speedAdjust;
        // Steps through the presets: below 2 goes to 2, below 3 goes to 3, otherwise back to 1
        float $speed;
        if ($speedAdjust.getSpeed() < 2.0f) {
            $speed = 2.0f;
        }
        else if (this.$speedAdjust.getSpeed() < 3.0f) {
            $speed = 3.0f;
        }
        else {
            $speed = 1.0f;
        }
        // The body returns Unit straight after handing off this job and does not wait for it. For
        // example, a current speed of 2.5 launches work towards 3.0 at timeMs.
        CoroutineLauncher.launch(this.$this_apply, null, null, new FlingAnimationContinuation($speedAdjust, $speed, timeMs, null), 3);
        return Unit.INSTANCE;
    }
}
