// Stands in for Channel.io's store binder over 2 states (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import app.channel.binding.Binder2Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rx.functions.Action2;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder2<T1, T2> extends StoreBinder {
    private final ObservableState<T1> state1;
    private final ObservableState<T2> state2;

    public Binder2(ObservableState<T1> state1, ObservableState<T2> state2) {
        super(2);
        this.state1 = state1;
        this.state2 = state2;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder2<T1, T2> bind(Function2<T1, T2, Unit> action) {
        Action2<T1, T2> target = (v1, v2) -> action.invoke(v1, v2);
        add(state1.observable().subscribe(new Binder2Callback(this, target, 0)));
        add(state2.observable().subscribe(new Binder2Callback(this, target, 1)));
        return this;
    }

    /** State 1 gave a value. */
    public static <T1, T2> void b(Binder2<T1, T2> binder, Action2<T1, T2> target, Object value) {
        if (binder.receive(0, value)) target.call(binder.<T1>value(0), binder.<T2>value(1));
    }

    /** State 2 gave a value. */
    public static <T1, T2> void a(Binder2<T1, T2> binder, Action2<T1, T2> target, Object value) {
        if (binder.receive(1, value)) target.call(binder.<T1>value(0), binder.<T2>value(1));
    }
}
