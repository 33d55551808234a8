// Stands in for Channel.io's store binder over 4 states (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import app.channel.binding.Binder4Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import rx.functions.Action4;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder4<T1, T2, T3, T4> extends StoreBinder {
    private final ObservableState<T1> state1;
    private final ObservableState<T2> state2;
    private final ObservableState<T3> state3;
    private final ObservableState<T4> state4;

    public Binder4(ObservableState<T1> state1, ObservableState<T2> state2, ObservableState<T3> state3, ObservableState<T4> state4) {
        super(4);
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder4<T1, T2, T3, T4> bind(Function4<T1, T2, T3, T4, Unit> action) {
        Action4<T1, T2, T3, T4> target = (v1, v2, v3, v4) -> action.invoke(v1, v2, v3, v4);
        add(state1.observable().subscribe(new Binder4Callback(this, target, 0)));
        add(state2.observable().subscribe(new Binder4Callback(this, target, 1)));
        add(state3.observable().subscribe(new Binder4Callback(this, target, 2)));
        add(state4.observable().subscribe(new Binder4Callback(this, target, 3)));
        return this;
    }

    /** State 1 gave a value. */
    public static <T1, T2, T3, T4> void a(Binder4<T1, T2, T3, T4> binder, Action4<T1, T2, T3, T4> target, Object value) {
        if (binder.receive(0, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3));
    }

    /** State 2 gave a value. */
    public static <T1, T2, T3, T4> void d(Binder4<T1, T2, T3, T4> binder, Action4<T1, T2, T3, T4> target, Object value) {
        if (binder.receive(1, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3));
    }

    /** State 3 gave a value. */
    public static <T1, T2, T3, T4> void c(Binder4<T1, T2, T3, T4> binder, Action4<T1, T2, T3, T4> target, Object value) {
        if (binder.receive(2, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3));
    }

    /** State 4 gave a value. */
    public static <T1, T2, T3, T4> void b(Binder4<T1, T2, T3, T4> binder, Action4<T1, T2, T3, T4> target, Object value) {
        if (binder.receive(3, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3));
    }
}
