// Stands in for Channel.io's store binder over 3 states (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import app.channel.binding.Binder3Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import rx.functions.Action3;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder3<T1, T2, T3> extends StoreBinder {
    private final ObservableState<T1> state1;
    private final ObservableState<T2> state2;
    private final ObservableState<T3> state3;

    public Binder3(ObservableState<T1> state1, ObservableState<T2> state2, ObservableState<T3> state3) {
        super(3);
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder3<T1, T2, T3> bind(Function3<T1, T2, T3, Unit> action) {
        Action3<T1, T2, T3> target = (v1, v2, v3) -> action.invoke(v1, v2, v3);
        add(state1.observable().subscribe(new Binder3Callback(this, target, 0)));
        add(state2.observable().subscribe(new Binder3Callback(this, target, 1)));
        add(state3.observable().subscribe(new Binder3Callback(this, target, 2)));
        return this;
    }

    /** State 1 gave a value. */
    public static <T1, T2, T3> void a(Binder3<T1, T2, T3> binder, Action3<T1, T2, T3> target, Object value) {
        if (binder.receive(0, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2));
    }

    /** State 2 gave a value. */
    public static <T1, T2, T3> void c(Binder3<T1, T2, T3> binder, Action3<T1, T2, T3> target, Object value) {
        if (binder.receive(1, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2));
    }

    /** State 3 gave a value. */
    public static <T1, T2, T3> void b(Binder3<T1, T2, T3> binder, Action3<T1, T2, T3> target, Object value) {
        if (binder.receive(2, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2));
    }
}
