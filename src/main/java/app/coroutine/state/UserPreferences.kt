/*
 * Keeps a user's session and shopping state in Android SharedPreferences behind the
 * VennSharedPreferences interface, so callers work with typed values instead of raw keys.
 * Structured values such as the customer, basket, bookmarks, daily logs and GDPR consent are
 * stored as JSON strings made with defaultJson, and each getter decodes them back. When a key is
 * missing, a getter returns null, an empty list or an all-false consent. Most writes go through
 * PreferenceStore, and a few use the edit extension directly, some of them with commit set to
 * true. clearUserData first runs clearSession and then resets the remaining shopping keys.
 */
package app.coroutine.state

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.RestockNotificationRecord
import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.lock.LockHeaderResponse
import com.dorravex.model.config.Customer
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.shared.GdprConsent
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import storage.PreferenceStore
import app.interceptor.VennPreferenceKey
import preferences.VennSharedPreferences

/**
 * Wraps one SharedPreferences instance, exposed as a JVM field, and every accessor below reads and
 * writes that same instance, so all keys share one namespace.
 */
class UserPreferences(
    @JvmField internal val preferences: SharedPreferences,
) : VennSharedPreferences {

    override fun getPreferences(): SharedPreferences = preferences

    /**
     * A missing token comes back as an empty string, so callers cannot tell an unset token from an
     * empty one.
     */
    override fun getFcmToken(): String = preferences.getString("fcmToken", null) ?: ""

    override fun setFcmToken(token: String) {
        PreferenceStore.putString(preferences, "fcmToken", token)
    }

    /**
     * Looks up the key's own string directly, so any VennPreferenceKey reads from the same store
     * as the fixed keys in this class.
     */
    override fun getStringValue(key: VennPreferenceKey): String? = preferences.getString(key.key, null)

    override fun getCurrencyCodeSelected(): String? {
        return preferences.getString("currencyCodeSelected", null)
    }

    override fun getCustomer(): Customer? {
        val json = preferences.getString("customer", null) ?: return null
        // setCustomer(null) stores the JSON literal null rather than removing the key, and
        // decoding to a nullable type turns that back into null.
        return defaultJson.decodeFromString<Customer?>(json)
    }

    override fun getDailyLogs(): List<DailyLog> {
        val dailyLogsJson = preferences.getString("dailyLogs", null) ?: return emptyList()
        // The nullable list type plus orEmpty means that a stored JSON null also gives an empty
        // list; the other list getters follow the same pattern.
        return defaultJson.decodeFromString<List<DailyLog>?>(dailyLogsJson).orEmpty()
    }

    override fun getEmail(): String {
        return preferences.getString("email", "") ?: ""
    }

    override fun getGdprConsent(): GdprConsent {
        // A missing consent becomes a default with all four flags false rather than null, so
        // callers always get a value.
        val json = preferences.getString("gdprConsent", null)
            ?: return GdprConsent(
                false,
                false,
                false,
                false
            )
        return defaultJson.decodeFromString(json)
    }

    override fun getLocalPushSettings(): List<LocalPushSettings> {
        val json = preferences.getString("localPushSettingsList", null) ?: return emptyList()
        return defaultJson.decodeFromString<List<LocalPushSettings>?>(json).orEmpty()
    }

    override fun getLockHeaderData(): LockHeaderResponse? {
        val json = preferences.getString("lockHeaderData", null) ?: return null
        return defaultJson.decodeFromString<LockHeaderResponse?>(json)
    }

    /** The product-handle topics subscribed for the customer's past orders, so a later run can drop them. */
    fun getSubscribedProductsFromOrdersNotificationTopics(): List<String> =
        PreferenceStore.readList(preferences, "subscribedProductsFromOrdersNotificationTopics")

    /**
     * Must share its key and list format with the readList call above, because only readList
     * decodes what putList writes.
     */
    fun setSubscribedProductsFromOrdersNotificationTopics(topics: List<String>) {
        PreferenceStore.putList(preferences, "subscribedProductsFromOrdersNotificationTopics", topics)
    }

    override fun getRestockNotifications(): List<RestockNotificationRecord> {
        val json = preferences.getString("restockNotifications", null) ?: return emptyList()
        return defaultJson.decodeFromString<List<RestockNotificationRecord>?>(json).orEmpty()
    }

    override fun getSelectedHomeScreen(): LinkConfig? {
        val json = preferences.getString("selectedHomeScreen", null) ?: return null
        return defaultJson.decodeFromString<LinkConfig?>(json)
    }

    override fun setBasket(value: List<BasketItem>) {
        // The basket is stored under "newBasket", and getBasket reads the same key, so the two
        // keys have to change together.
        PreferenceStore.putString(preferences, "newBasket", defaultJson.encodeToString(value))
    }

    override fun setCustomer(customer: Customer?) {
        // Passing true commits synchronously, so the value is on disk when the call returns; a
        // null customer is written as the JSON text null.
        preferences.edit(true) {
            val json = defaultJson.encodeToString(customer)
            putString("customer", json)
        }
    }

    override fun setCurrencyCodeSelected(s: String?) {
        PreferenceStore.putString(preferences, "currencyCodeSelected", s)
    }

    /**
     * Kept separately from the selected currency code; clearUserData clears it by writing null
     * under this key directly instead of using this setter.
     */
    var currencyCodeDetected: String?
        get() = preferences.getString("currencyCodeDetected", null)
        set(value) {
            PreferenceStore.putString(preferences, "currencyCodeDetected", value)
        }

    var selectedCloneStore: String?
        get() = preferences.getString("selectedCloneStore", null)
        set(value) {
            PreferenceStore.putString(preferences, "selectedCloneStore", value)
        }

    override fun setDailyLogs(list: List<DailyLog>) {
        val encodedList = defaultJson.encodeToString(list)
        PreferenceStore.putString(preferences, "dailyLogs", encodedList)
    }

    /**
     * The value -1 marks "not scheduled". For example, setting null stores -1 and this getter
     * returns null, while setting 5000 reads back as 5000. A real timestamp of -1 would also read
     * back as null.
     */
    override fun getFinalAbandonedBasketNotificationScheduledAt(): Long? =
        preferences.getLong("finalAbandonedBasketNotificationScheduledAt", -1L).takeIf { it != -1L }

    override fun setFinalAbandonedBasketNotificationScheduledAt(timestamp: Long?) {
        // Without commit, edit applies the change asynchronously, unlike setCustomer and
        // setImprovedBookmarks.
        preferences.edit {
            putLong("finalAbandonedBasketNotificationScheduledAt", timestamp ?: -1L)
        }
    }

    override fun setGdprConsent(value: GdprConsent) {
        val string = defaultJson.encodeToString<GdprConsent?>(value)
        PreferenceStore.putString(preferences, "gdprConsent", string)
    }

    override fun setNotifications(z: Boolean) {
        PreferenceStore.putBoolean(preferences, "notifications", z)
    }

    override fun isEarlyAccessSuccess(): Boolean = preferences.getBoolean("isEarlyAccessSuccess", false)

    override fun setEarlyAccessSuccess(success: Boolean) {
        PreferenceStore.putBoolean(preferences, "isEarlyAccessSuccess", success)
    }

    /**
     * Only ever writes true, and neither clear method touches this key, so the flag survives a
     * logout.
     */
    override fun markNotificationsManaged() {
        PreferenceStore.putBoolean(preferences, "notificationsManaged", true)
    }

    override fun setRestockNotifications(value: List<RestockNotificationRecord>) {
        PreferenceStore.putString(
            preferences,
            "restockNotifications",
            defaultJson.encodeToString(value)
        )
    }

    override fun setSelectedHomeScreen(config: LinkConfig?) {
        val encodedConfig = defaultJson.encodeToString<LinkConfig?>(config)
        PreferenceStore.putString(preferences, "selectedHomeScreen", encodedConfig)
    }

    override fun getImprovedBookmarks(): List<WishlistItem> {
        val json = preferences.getString("improvedBookmarks", null) ?: return emptyList()
        return defaultJson.decodeFromString<List<WishlistItem>?>(json).orEmpty()
    }

    override fun setImprovedBookmarks(value: List<WishlistItem>) {
        // Commits synchronously, so the saved bookmarks are persisted before the call returns.
        preferences.edit(commit = true) {
            putString(
                "improvedBookmarks",
                defaultJson.encodeToString(value)
            )
        }
    }

    override fun getBasket(): List<BasketItem> {
        val basketJson = preferences.getString("newBasket", null) ?: return emptyList()
        return defaultJson.decodeFromString<List<BasketItem>?>(basketJson).orEmpty()
    }

    /**
     * Runs clearSession first, then resets the recently viewed list, basket, shipping
     * destinations, restock records, bookmarks, both currency codes, push settings, the
     * early-access flag and the IP address.
     */
    suspend fun clearUserData() {
        clearSession()
        // List<Nothing> is a subtype of every List<T> because List is covariant, so this one value
        // can be passed to the basket, restock and bookmark setters.
        val emptyList: List<Nothing> = emptyList()
        PreferenceStore.putList(
            preferences,
            "recentlyViewed",
            emptyList
        )
        setBasket(
            value = emptyList
        )
        PreferenceStore.putList(
            preferences,
            "shippingDestinations",
            emptyList
        )
        setRestockNotifications(emptyList)
        setImprovedBookmarks(emptyList)
        setCurrencyCodeSelected(null)
        PreferenceStore.putString(
            preferences,
            "currencyCodeDetected",
            null
        )
        // Writes an encoded empty JSON array instead of removing the key; getLocalPushSettings
        // decodes it to an empty list.
        PreferenceStore.putString(
            preferences,
            "localPushSettingsList",
            defaultJson.encodeToString(emptyList<LocalPushSettings>())
        )
        PreferenceStore.putBoolean(preferences, "isEarlyAccessSuccess", false)
        // Nothing in this class reads the ipAddress key, and this is the only place that writes
        // it.
        PreferenceStore.putString(preferences, "ipAddress", null)
    }

    /**
     * Resets only the identity part of the state (the customer, the early-access flag and the
     * daily logs), leaving the basket, bookmarks and currency codes in place.
     */
    suspend fun clearSession() {
        setCustomer(null)
        PreferenceStore.putBoolean(
            preferences,
            "isEarlyAccessSuccess",
            false
        )
        setDailyLogs(emptyList())
    }
}
