/*
 * Holds a SettingsScreenPresenter and an int selector, so that one object can serve as an
 * ApiCaller error handler, an ApiCaller success handler or an Rx Action1. Errors go to the
 * presenter's static b whatever the selector is. Successful values are cast and routed by the
 * selector to c or d.
 */
package io.channel.plugin.android.feature.lounge.screens.settings;

import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.RetrofitException;

import java.util.List;

import rx.functions.Action1;

public final class a_2 implements ApiCaller.ErrorFunction, ApiCaller.SuccessFunction, Action1 {
    // Selects which presenter callback call(Object) forwards to.
    public final int a;
    public final SettingsScreenPresenter b;

    @Override
    public void call(RetrofitException retrofitException) {
        SettingsScreenPresenter.b(this.b, retrofitException);
    }

    @Override
    public void call(Object obj) {
        // Selector 1 casts the value to List and passes it to c. Every other selector, 0 included,
        // casts it to SettingsScreenView.State and passes it to d, so a value of the wrong type
        // there throws ClassCastException.
        switch (this.a) {
            case 1:
                SettingsScreenPresenter.c(this.b, (List) obj);
                return;
            default:
                SettingsScreenPresenter.d(this.b, (SettingsScreenView.State) obj);
                return;
        }
    }

    public a_2(SettingsScreenPresenter settingsScreenPresenter, int id) {
        this.a = id;
        this.b = settingsScreenPresenter;
    }
}
