package app.coroutine.state;

import android.content.SharedPreferences;

import com.dorravex.model.api.login.EmailLoginData;
import com.dorravex.model.shared.JsonConfigKt;

import java.util.HashSet;
import java.util.Set;

import app.interceptor.ShopifyPreferenceKey;
import kotlinx.serialization.json.Json;

/**
 * The Shopify session of the signed-in customer: the customer's id, email and access token, the
 * e-mail login tokens, the last checkout and the products bought, in one SharedPreferences file.
 */
public class ShopifySharedPreferences {
    private final SharedPreferences preferences;

    public ShopifySharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getStringValue(ShopifyPreferenceKey key) {
        return preferences.getString(key.getKey(), null);
    }

    public String getCustomerId() {
        return preferences.getString("customerId", null);
    }

    public String getCustomerEmail() {
        return preferences.getString("username", null);
    }

    public void saveUserName(String email) {
        preferences.edit().putString("username", email).apply();
    }

    public void savePassword(String password) {
        preferences.edit().putString("password", password).apply();
    }

    public String getPassword() {
        return preferences.getString("password", null);
    }

    public void saveCustomerShopifyAccessToken(String token) {
        preferences.edit().putString(ShopifyPreferenceKey.SHOPIFY_ACCESS_TOKEN.getKey(), token).apply();
    }

    /** A customer is signed in while a Shopify access token or an e-mail login is stored. */
    public boolean isLoggedIn() {
        return getStringValue(ShopifyPreferenceKey.SHOPIFY_ACCESS_TOKEN) != null || getEmailLoginData() != null;
    }

    /** A guest has a customer id but no stored session. */
    public boolean getIsGuest() {
        return !isLoggedIn();
    }

    public EmailLoginData getEmailLoginData() {
        String json = preferences.getString("emailLoginData", null);
        if (json == null) {
            return null;
        }
        return json().decodeFromString(EmailLoginData.Companion.serializer(), json);
    }

    public void setEmailLoginData(EmailLoginData data) {
        String json = data == null ? null : json().encodeToString(EmailLoginData.Companion.serializer(), data);
        preferences.edit().putString("emailLoginData", json).apply();
    }

    public void saveEmailLoginData(EmailLoginData data) {
        setEmailLoginData(data);
    }

    public String checkoutId() {
        return preferences.getString("checkoutId", null);
    }

    /** Adds the product ids to the ids of products bought before. */
    public void addToPurchaseHistory(Set<String> productIds) {
        Set<String> history = new HashSet<>(preferences.getStringSet("purchaseHistory", new HashSet<>()));
        history.addAll(productIds);
        preferences.edit().putStringSet("purchaseHistory", history).apply();
    }

    private static Json json() {
        return JsonConfigKt.getDefaultJson();
    }
}
