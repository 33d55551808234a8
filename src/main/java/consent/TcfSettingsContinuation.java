/*
 * Continuation frame for TcfConsentService.applyTcfSettings that keeps an owner, TCF2Settings,
 * StorageTCF and ConsentSettingsHolder across suspensions. Each resume records the value and sets
 * the sign bit of state. It then calls applyTcfSettings again, with both data arguments null and
 * this frame as the continuation.
 */
package consent;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultBox;
import tcmodel.ConsentSettingsHolder;

public final class TcfSettingsContinuation extends ContinuationImpl {
    public TcfConsentService owner;
    public TCF2Settings tcfSettings;
    public StorageTCF storageTcf;
    public ConsentSettingsHolder storage;
    public Object result;
    public int state;
    public final TcfConsentService api;

    public TcfSettingsContinuation(TcfConsentService customerApi, Continuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objApplyTcfSettings = this.api.applyTcfSettings(null, null, this);
        // A COROUTINE_SUSPENDED result is returned as is so the caller also suspends; anything
        // else is boxed with ResultBox.box.
        return objApplyTcfSettings == CoroutineSingletons.COROUTINE_SUSPENDED ? objApplyTcfSettings : ResultBox.box(objApplyTcfSettings);
    }
}
