/*
 * Coroutine body that reads the device advertising ID and stores it in the view model's shared
 * preferences under "mobileAdId". It never suspends, so it finishes in a single invokeSuspend pass
 * and returns Unit. Any exception from the lookup or the write is logged through Timber and
 * swallowed, and the stored value is left as it was.
 */
package app.startup2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import preferences.VennSharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import storage.PreferenceStore;

import timber.log.Timber;

import app.coroutine.state.UserPreferences;

public final class FetchAdIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final StartupViewModel viewModel;

    public FetchAdIdSuspend(StartupViewModel startupViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchAdIdSuspend(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchAdIdSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            VennSharedPreferences vennSharedPreferences = this.viewModel.getVennSharedPreferences();
            // getAdvertisingIdInfo is a blocking call to Google Play services, so this body must
            // run off the main thread.
            String id = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
            // Requires the preferences object to be a UserPreferences. Any other type throws
            // ClassCastException, which the catch below logs.
            PreferenceStore.putString(((UserPreferences) vennSharedPreferences).getPreferences(), "mobileAdId", id);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return Unit.INSTANCE;
    }
}
