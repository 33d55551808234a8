/*
 * Moves stored state from SharedPreferences into a DataStore MutablePreferences in one edit, then
 * passes the SharedPreferences to AppUtils.clearPreferences. The flags and the timestamp are
 * always written, with defaults when they are absent; the event list is parsed and serialized
 * again; each optional string is copied only when it is present. As with the other edits, invoke
 * runs a fresh instance from create, bound to the preferences.
 */
package app.tordanix.events;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import settings.PreferencesHolder;
import androidx.datastore.preferences.core.MutablePreferences;
import util.AppUtils;

public final class StateRestorer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * Supplies the old store through its preferences field, which each read here casts to
     * SharedPreferences.
     */
    public final PreferencesHolder prefsHolder;
    public StateRestorer(PreferencesHolder preferencesHolder, Continuation continuation) {
        super(2, continuation);
        this.prefsHolder = preferencesHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateRestorer stateRestorer = new StateRestorer(this.prefsHolder, continuation);
        stateRestorer.value = obj;
        return stateRestorer;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StateRestorer) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is read or written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        // Copies every value kept in the SharedPreferences over, optional ones only when present
        prefs.set(AddressApi.FIRST_APP_RUN, ((SharedPreferences) this.prefsHolder.preferences).getBoolean("IS_FIRST_APP_RUN_KEY", true));
        androidx.datastore.preferences.core.Preferences.Key eventsKey = AddressApi.EVENTS;
        PreferencesHolder preferencesHolder = this.prefsHolder;
        String string2 = ((SharedPreferences) preferencesHolder.preferences).getString("EVENTS_KEY", null);
        // A missing events string becomes "[]"; the stored text is parsed with
        // parseAnalyticsEvents and written back through toJsonArray, so the DataStore gets the
        // serialized form of the parsed list rather than the raw string.
        prefs.set(eventsKey, TordanixEventsJson.toJsonArray(TordanixEventsJson.parseAnalyticsEvents(string2 == null ? "[]" : string2)).toString());
        // The notifications-enabled flag, and the first-permission-update flag below, also default
        // to true when absent.
        prefs.set(AddressApi.ARE_NOTIFICATIONS_ENABLED, ((SharedPreferences) this.prefsHolder.preferences).getBoolean("ARE_NOTIFICATIONS_ENABLED_KEY", true));
        prefs.set(AddressApi.FIRST_PERMISSION_UPDATE_EVENT, ((SharedPreferences) this.prefsHolder.preferences).getBoolean("IS_FIRST_PERMISSION_UPDATE_EVENT_KEY", true));
        // The refresh timestamp defaults to 0 when no old value exists, and it is always written.
        prefs.set(AddressApi.LAST_PUSH_TOKEN_REFRESH_TIMESTAMP, new Long(((SharedPreferences) this.prefsHolder.preferences).getLong("LAST_PUSH_TOKEN_REFRESH_TIMESTAMP_KEY", 0)));
        String string3 = ((SharedPreferences) this.prefsHolder.preferences).getString("INSTALLATION_ID_KEY", null);
        // When the old key is absent the DataStore key is left untouched, so a value already there
        // survives; the same holds for each string below.
        if (string3 != null) {
            prefs.set(AddressApi.INSTALLATION_ID, string3);
        }
        String string4 = ((SharedPreferences) this.prefsHolder.preferences).getString("PUSH_TOKEN_KEY", null);
        if (string4 != null) {
            prefs.set(AddressApi.PUSH_TOKEN, string4);
        }
        String string5 = ((SharedPreferences) this.prefsHolder.preferences).getString("CUSTOMER_ID_KEY", null);
        if (string5 != null) {
            prefs.set(AddressApi.CUSTOMER_ID, string5);
        }
        String string6 = ((SharedPreferences) this.prefsHolder.preferences).getString("EMAIL_KEY", null);
        if (string6 != null) {
            prefs.set(AddressApi.EMAIL, string6);
        }
        String string7 = ((SharedPreferences) this.prefsHolder.preferences).getString("STORE_ID_KEY", null);
        if (string7 != null) {
            prefs.set(AddressApi.STORE_ID, string7);
        }
        String string8 = ((SharedPreferences) this.prefsHolder.preferences).getString("SDK_VERSION_RN_KEY", null);
        if (string8 != null) {
            prefs.set(AddressApi.SDK_VERSION_RN, string8);
        }
        String string9 = ((SharedPreferences) this.prefsHolder.preferences).getString("API_TOKEN_KEY", null);
        if (string9 != null) {
            prefs.set(AddressApi.API_TOKEN, string9);
        }
        PreferencesHolder preferencesHolder2 = this.prefsHolder;
        // Runs only after every value has been read, because the copy depends on the old store
        // still holding its data.
        AppUtils.clearPreferences((SharedPreferences) preferencesHolder2.preferences);
        return Unit.INSTANCE;
    }
}
