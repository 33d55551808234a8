package consent;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import continuations.SuspendContinuation;
import intrinsics.CoroutineSingletons;
import results.Result;

public final class StorageContinuation extends SuspendContinuation {
    public String key;
    public CustomerApi owner;
    public StorageTCF storageTcf;
    public Object result;
    public int state;
    public final CustomerApi api;

    public StorageContinuation(CustomerApi customerApi, SuspendContinuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objLoadStorage = this.api.loadStorage(null, this);
        return objLoadStorage == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadStorage : new Result(objLoadStorage);
    }
}
