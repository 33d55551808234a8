package constants;

import android.content.Context;

/** Values the app derives from its package: the notification channel and argument keys. */
public class AppConstants {
    public static final String IS_SEARCH_AUTO_FOCUS = "IS_SEARCH_AUTO_FOCUS";

    private final Context context;

    public AppConstants(Context context) {
        this.context = context;
    }

    /** The id of the channel that the app's notifications are posted to. */
    public String getNotificationChannelId() {
        return context.getPackageName() + ".notifications";
    }
}
