// Stands in for the Zendesk messaging SDK's date provider (not served), whose now() the minified
// build merged into androidx.appcompat.widget.Q0_2 (a class the served appcompat doesn't have):
// the date a typing or send event carries. Only the member the input box files call.
package androidx.appcompat.widget;

import java.util.Date;

public final class Q0_2 {
    private Q0_2() {
    }

    /** The current date, as the event factory's date provider gives it. */
    public static Date s(Object dateProvider) {
        return new Date();
    }
}
