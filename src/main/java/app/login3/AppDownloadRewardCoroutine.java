/*
 * Coroutine body that records the app-download loyalty reward at most once. It runs only while the
 * stored "appDownloadReward" flag is still false, and it writes the flag as true only when the
 * loyalty config carries an app-download reward. Preferences and config are both reached through
 * the LoginViewModel's loyalty repository. It never suspends and completes with Unit.
 */
package app.login3;

import com.dorravex.model.config.LoyaltyInfo;

import app.di.ConfigManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import loyalty.LoyaltyRepository;

import app.coroutine.state.UserPreferences;

import storage.PreferenceStore;

import timber.log.Timber;

public final class AppDownloadRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel this$0;

    public AppDownloadRewardCoroutine(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppDownloadRewardCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppDownloadRewardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; after that the body runs straight
        // through once, since nothing in it suspends.
        ResultKt.throwOnFailure(obj);
        LoyaltyRepository loyaltyRepository = this.this$0.loyaltyRepository;
        UserPreferences userPreferences = (UserPreferences) loyaltyRepository.vennSharedPreferences;
        // Once the flag is true the body does nothing, so launches after the first successful
        // write are no-ops.
        if (!userPreferences.preferences.getBoolean("appDownloadReward", false)) {
            LoyaltyInfo loyaltyInfo = ((ConfigManager) loyaltyRepository.vennConfig).getInfoConfig().getLoyaltyInfo();
            // A null loyalty info and a null reward both count as no reward, so the flag stays
            // false and a later launch checks again.
            if ((loyaltyInfo != null ? loyaltyInfo.getAppDownloadReward() : null) != null) {
                try {
                    PreferenceStore.putBoolean(userPreferences.preferences, "appDownloadReward", true);
                } catch (Exception e8) {
                    Timber.Forest.e(e8);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
