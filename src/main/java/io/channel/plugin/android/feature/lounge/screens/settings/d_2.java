/*
 * Forwards a CompoundButton checked change to one of two static SettingsScreenView handlers,
 * chosen by the selector fixed in the constructor.
 */
package io.channel.plugin.android.feature.lounge.screens.settings;

import android.widget.CompoundButton;

public final class d_2 implements CompoundButton.OnCheckedChangeListener {
    // Selects which view handler the checked change forwards to.
    public final int a;
    public final SettingsScreenView b;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only selector 0 reaches k and any other selector reaches i. Each handler gets the button
        // and its new checked state.
        switch (this.a) {
            case 0:
                SettingsScreenView.k(this.b, compoundButton, checked);
                return;
            default:
                SettingsScreenView.i(this.b, compoundButton, checked);
                return;
        }
    }

    public d_2(SettingsScreenView settingsScreenView, int id) {
        this.a = id;
        this.b = settingsScreenView;
    }
}
