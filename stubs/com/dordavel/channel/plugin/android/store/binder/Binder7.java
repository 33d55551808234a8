// Stands in for Channel.io's store binder over 7 states (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import app.channel.binding.Binder7Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;

import rx.functions.Action7;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder7<T1, T2, T3, T4, T5, T6, T7> extends StoreBinder {
    private final ObservableState<T1> state1;
    private final ObservableState<T2> state2;
    private final ObservableState<T3> state3;
    private final ObservableState<T4> state4;
    private final ObservableState<T5> state5;
    private final ObservableState<T6> state6;
    private final ObservableState<T7> state7;

    public Binder7(ObservableState<T1> state1, ObservableState<T2> state2, ObservableState<T3> state3, ObservableState<T4> state4, ObservableState<T5> state5, ObservableState<T6> state6, ObservableState<T7> state7) {
        super(7);
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder7<T1, T2, T3, T4, T5, T6, T7> bind(Function7<T1, T2, T3, T4, T5, T6, T7, Unit> action) {
        Action7<T1, T2, T3, T4, T5, T6, T7> target = (v1, v2, v3, v4, v5, v6, v7) -> action.invoke(v1, v2, v3, v4, v5, v6, v7);
        onRevoke(() -> target.call(this.<T1>value(0), this.<T2>value(1), this.<T3>value(2), this.<T4>value(3), this.<T5>value(4), this.<T6>value(5), this.<T7>value(6)));
        add(state1.observable().subscribe(new Binder7Callback(this, target, 0)));
        add(state2.observable().subscribe(new Binder7Callback(this, target, 1)));
        add(state3.observable().subscribe(new Binder7Callback(this, target, 2)));
        add(state4.observable().subscribe(new Binder7Callback(this, target, 3)));
        add(state5.observable().subscribe(new Binder7Callback(this, target, 4)));
        add(state6.observable().subscribe(new Binder7Callback(this, target, 5)));
        add(state7.observable().subscribe(new Binder7Callback(this, target, 6)));
        return this;
    }

    /** State 1 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void g(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(0, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }

    /** State 2 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void a(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(1, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }

    /** State 3 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void f(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(2, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }

    /** State 4 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void b(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(3, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }

    /** State 5 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void e(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(4, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }

    /** State 6 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void c(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(5, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }

    /** State 7 gave a value. */
    public static <T1, T2, T3, T4, T5, T6, T7> void d(Binder7<T1, T2, T3, T4, T5, T6, T7> binder, Action7<T1, T2, T3, T4, T5, T6, T7> target, Object value) {
        if (binder.receive(6, value)) target.call(binder.<T1>value(0), binder.<T2>value(1), binder.<T3>value(2), binder.<T4>value(3), binder.<T5>value(4), binder.<T6>value(5), binder.<T7>value(6));
    }
}
