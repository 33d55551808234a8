/*
 * Adapts a SettingsScreenView to two listener interfaces. As an Rx Action1 it casts each value to
 * SettingsHeaderView.State and passes it to the view's static b, whatever the selector. As a
 * ChToggleView listener it routes toggle changes by the selector.
 */
package io.channel.plugin.android.feature.lounge.screens.settings;

import com.dordavel.channel.plugin.android.view.toggle.ChToggleView;

import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView;

import rx.functions.Action1;

public final class b_2 implements Action1, ChToggleView.OnCheckedValueChangedListener {
    // Selects which view handler the toggle change forwards to.
    public final int a;
    public final SettingsScreenView b;

    @Override
    public void call(Object obj) {
        SettingsScreenView.b(this.b, (SettingsHeaderView.State) obj);
    }

    @Override
    public void onCheckValueChanged(ChToggleView chToggleView, boolean checked, boolean byUser) {
        // Selector 1 goes to h and any other value goes to a. Both receive the toggle, its new
        // checked value and the byUser flag unchanged.
        switch (this.a) {
            case 1:
                SettingsScreenView.h(this.b, chToggleView, checked, byUser);
                return;
            default:
                SettingsScreenView.a(this.b, chToggleView, checked, byUser);
                return;
        }
    }

    public b_2(SettingsScreenView settingsScreenView, int id) {
        this.a = id;
        this.b = settingsScreenView;
    }
}
