// Stands in for Channel.io's store binder over 1 state (see StoreBinder).
package com.dordavel.channel.plugin.android.store.binder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

import com.dordavel.channel.plugin.android.store.state.ObservableState;

public final class Binder1<T1> extends StoreBinder {
    private final ObservableState<T1> state1;

    public Binder1(ObservableState<T1> state1) {
        super(1);
        this.state1 = state1;
    }

    /** Hands the states' values to action once each has given one, and after every change. */
    public Binder1<T1> bind(Function1<T1, Unit> action) {
        Action1<T1> target = (v1) -> action.invoke(v1);
        add(state1.observable().subscribe(target));
        return this;
    }
}
