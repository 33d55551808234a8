// Stands in for Channel.io's store binder over 6 states (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import app.channel.binding.Binder6Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

import rx.functions.Action6;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder6<T1, T2, T3, T4, T5, T6> extends StoreBinder {
    private final ObservableState<T1> state1;
    private final ObservableState<T2> state2;
    private final ObservableState<T3> state3;
    private final ObservableState<T4> state4;
    private final ObservableState<T5> state5;
    private final ObservableState<T6> state6;

    public Binder6(ObservableState<T1> state1, ObservableState<T2> state2, ObservableState<T3> state3, ObservableState<T4> state4, ObservableState<T5> state5, ObservableState<T6> state6) {
        super(6);
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder6<T1, T2, T3, T4, T5, T6> bind(Function6<T1, T2, T3, T4, T5, T6, Unit> action) {
        Action6<T1, T2, T3, T4, T5, T6> target = (v1, v2, v3, v4, v5, v6) -> action.invoke(v1, v2, v3, v4, v5, v6);
        add(state1.observable().subscribe(new Binder6Callback(this, target, 0)));
        add(state2.observable().subscribe(new Binder6Callback(this, target, 1)));
        add(state3.observable().subscribe(new Binder6Callback(this, target, 2)));
        add(state4.observable().subscribe(new Binder6Callback(this, target, 3)));
        add(state5.observable().subscribe(new Binder6Callback(this, target, 4)));
        add(state6.observable().subscribe(new Binder6Callback(this, target, 5)));
        return this;
    }

    /** State 1 gave a value. */
    public static <T1, T2, T3, T4, T5, T6> void e(Binder6<T1, T2, T3, T4, T5, T6> binder, Action6<T1, T2, T3, T4, T5, T6> target, Object value) {
        if (binder.receive(0, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5));
    }

    /** State 2 gave a value. */
    public static <T1, T2, T3, T4, T5, T6> void c(Binder6<T1, T2, T3, T4, T5, T6> binder, Action6<T1, T2, T3, T4, T5, T6> target, Object value) {
        if (binder.receive(1, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5));
    }

    /** State 3 gave a value. */
    public static <T1, T2, T3, T4, T5, T6> void a(Binder6<T1, T2, T3, T4, T5, T6> binder, Action6<T1, T2, T3, T4, T5, T6> target, Object value) {
        if (binder.receive(2, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5));
    }

    /** State 4 gave a value. */
    public static <T1, T2, T3, T4, T5, T6> void f(Binder6<T1, T2, T3, T4, T5, T6> binder, Action6<T1, T2, T3, T4, T5, T6> target, Object value) {
        if (binder.receive(3, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5));
    }

    /** State 5 gave a value. */
    public static <T1, T2, T3, T4, T5, T6> void b(Binder6<T1, T2, T3, T4, T5, T6> binder, Action6<T1, T2, T3, T4, T5, T6> target, Object value) {
        if (binder.receive(4, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5));
    }

    /** State 6 gave a value. */
    public static <T1, T2, T3, T4, T5, T6> void d(Binder6<T1, T2, T3, T4, T5, T6> binder, Action6<T1, T2, T3, T4, T5, T6> target, Object value) {
        if (binder.receive(5, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5));
    }
}
