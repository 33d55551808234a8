/*
 * Contract for startup steps, each handed an Android Context to work with.
 */
package app.startup;

import android.content.Context;

public interface Initializer {
    void initialize(Context context);
}
