package preferences;

import android.content.SharedPreferences;

import com.dorravex.model.api.BasketItem;
import com.dorravex.model.api.RestockNotificationRecord;
import com.dorravex.model.api.WishlistItem;
import com.dorravex.model.api.lock.LockHeaderResponse;
import com.dorravex.model.config.Customer;
import com.dorravex.model.config.DailyLog;
import com.dorravex.model.config.LocalPushSettings;
import com.dorravex.model.shared.GdprConsent;
import com.dorravex.model.theme.base.LinkConfig;

import java.util.List;

/**
 * The app's user preferences (customer, basket, bookmarks, currency, notification settings), kept
 * in one SharedPreferences file. {@link app.coroutine.state.UserPreferences} implements it.
 */
public interface VennSharedPreferences {
    SharedPreferences getPreferences();

    String getCurrencyCodeSelected();

    void setCurrencyCodeSelected(String code);

    Customer getCustomer();

    void setCustomer(Customer customer);

    List<DailyLog> getDailyLogs();

    void setDailyLogs(List<DailyLog> logs);

    String getEmail();

    GdprConsent getGdprConsent();

    void setGdprConsent(GdprConsent consent);

    List<LocalPushSettings> getLocalPushSettings();

    LockHeaderResponse getLockHeaderData();

    List<RestockNotificationRecord> getRestockNotifications();

    void setRestockNotifications(List<RestockNotificationRecord> records);

    LinkConfig getSelectedHomeScreen();

    void setSelectedHomeScreen(LinkConfig config);

    List<BasketItem> getBasket();

    void setBasket(List<BasketItem> basket);

    List<WishlistItem> getImprovedBookmarks();

    void setImprovedBookmarks(List<WishlistItem> bookmarks);

    /** When the last abandoned-basket alarm is due (epoch ms); null when none is scheduled. */
    Long getFinalAbandonedBasketNotificationScheduledAt();

    void setFinalAbandonedBasketNotificationScheduledAt(Long timestamp);

    void setNotifications(boolean enabled);

    boolean isEarlyAccessSuccess();

    void setEarlyAccessSuccess(boolean success);

    void markNotificationsManaged();

    String getFcmToken();

    void setFcmToken(String token);

    /** The string stored under [key]'s preference name, or null. */
    String getStringValue(app.interceptor.VennPreferenceKey key);
}
