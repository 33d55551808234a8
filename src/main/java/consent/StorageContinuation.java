/*
 * Continuation frame for TcfConsentService.loadStorage. Its key, owner and storageTcf fields hold
 * values across a suspension. invokeSuspend re-enters loadStorage with this frame after setting
 * the state's sign bit.
 */
package consent;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultBox;

public final class StorageContinuation extends ContinuationImpl {
    public String key;
    public TcfConsentService owner;
    public StorageTCF storageTcf;
    public Object result;
    public int state;
    public final TcfConsentService api;

    public StorageContinuation(TcfConsentService customerApi, Continuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objLoadStorage = this.api.loadStorage(null, this);
        // The suspended marker passes through as is; every other result goes through
        // ResultBox.box.
        return objLoadStorage == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadStorage : ResultBox.box(objLoadStorage);
    }
}
