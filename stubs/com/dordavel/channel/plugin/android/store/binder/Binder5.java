// Stands in for Channel.io's store binder over 5 states (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import app.channel.binding.Binder5Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import rx.functions.Action5;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder5<T1, T2, T3, T4, T5> extends StoreBinder {
    private final ObservableState<T1> state1;
    private final ObservableState<T2> state2;
    private final ObservableState<T3> state3;
    private final ObservableState<T4> state4;
    private final ObservableState<T5> state5;

    public Binder5(ObservableState<T1> state1, ObservableState<T2> state2, ObservableState<T3> state3, ObservableState<T4> state4, ObservableState<T5> state5) {
        super(5);
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder5<T1, T2, T3, T4, T5> bind(Function5<T1, T2, T3, T4, T5, Unit> action) {
        Action5<T1, T2, T3, T4, T5> target = (v1, v2, v3, v4, v5) -> action.invoke(v1, v2, v3, v4, v5);
        add(state1.observable().subscribe(new Binder5Callback(this, target, 0)));
        add(state2.observable().subscribe(new Binder5Callback(this, target, 1)));
        add(state3.observable().subscribe(new Binder5Callback(this, target, 2)));
        add(state4.observable().subscribe(new Binder5Callback(this, target, 3)));
        add(state5.observable().subscribe(new Binder5Callback(this, target, 4)));
        return this;
    }

    /** State 1 gave a value. */
    public static <T1, T2, T3, T4, T5> void a(Binder5<T1, T2, T3, T4, T5> binder, Action5<T1, T2, T3, T4, T5> target, Object value) {
        if (binder.receive(0, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4));
    }

    /** State 2 gave a value. */
    public static <T1, T2, T3, T4, T5> void c(Binder5<T1, T2, T3, T4, T5> binder, Action5<T1, T2, T3, T4, T5> target, Object value) {
        if (binder.receive(1, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4));
    }

    /** State 3 gave a value. */
    public static <T1, T2, T3, T4, T5> void e(Binder5<T1, T2, T3, T4, T5> binder, Action5<T1, T2, T3, T4, T5> target, Object value) {
        if (binder.receive(2, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4));
    }

    /** State 4 gave a value. */
    public static <T1, T2, T3, T4, T5> void d(Binder5<T1, T2, T3, T4, T5> binder, Action5<T1, T2, T3, T4, T5> target, Object value) {
        if (binder.receive(3, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4));
    }

    /** State 5 gave a value. */
    public static <T1, T2, T3, T4, T5> void b(Binder5<T1, T2, T3, T4, T5> binder, Action5<T1, T2, T3, T4, T5> target, Object value) {
        if (binder.receive(4, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4));
    }
}
