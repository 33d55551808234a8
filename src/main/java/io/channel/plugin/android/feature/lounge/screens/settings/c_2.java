/*
 * Turns a click on an Android View into a static SettingsScreenView call, choosing the handler by
 * the selector given at construction.
 */
package io.channel.plugin.android.feature.lounge.screens.settings;

import android.view.View;

public final class c_2 implements View.OnClickListener {
    // Selects which view handler the click forwards to.
    public final int a;
    public final SettingsScreenView b;

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to d and every other value, such as 1, goes to j. The clicked view is
        // passed along.
        switch (this.a) {
            case 0:
                SettingsScreenView.d(this.b, view);
                return;
            default:
                SettingsScreenView.j(this.b, view);
                return;
        }
    }

    public c_2(SettingsScreenView settingsScreenView, int id) {
        this.a = id;
        this.b = settingsScreenView;
    }
}
