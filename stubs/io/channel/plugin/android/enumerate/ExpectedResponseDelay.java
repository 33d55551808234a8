// Stands in for Channel.io's expected response delay of a channel ("instant", "normal",
// "delayed" in the service's JSON), with the text key and icon each is shown with. A Java enum,
// as its callers read its members both as properties and as getters.
package io.channel.plugin.android.enumerate;

import com.dordavel.channel.plugin.android.R;

public enum ExpectedResponseDelay {
    Instant("instant", "ch.response_delay.instant.short", R.drawable.ch_icon_lightning_filled, R.color.ch_bgtxt_green_normal),
    Normal("normal", "ch.response_delay.normal.short", R.drawable.ch_icon_clock, R.color.ch_bgtxt_green_normal),
    Delayed("delayed", "ch.response_delay.delayed.short", R.drawable.ch_icon_clock, R.color.ch_bgtxt_orange_normal);

    private final String value;
    private final String shortKey;
    private final int iconId;
    private final int iconColorId;

    ExpectedResponseDelay(String value, String shortKey, int iconId, int iconColorId) {
        this.value = value;
        this.shortKey = shortKey;
        this.iconId = iconId;
        this.iconColorId = iconColorId;
    }

    public String getShortKey() {
        return shortKey;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconColorId() {
        return iconColorId;
    }

    /** The delay the service names; Normal for none or an unknown one. */
    public static ExpectedResponseDelay fromValue(String value) {
        for (ExpectedResponseDelay delay : values()) {
            if (delay.value.equals(value)) return delay;
        }
        return Normal;
    }
}
