package consent;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import continuations.SuspendContinuation;
import intrinsics.CoroutineSingletons;
import results.Result;
import tcf.VendorHolder;

public final class TcfSettingsContinuation extends SuspendContinuation {
    public CustomerApi owner;
    public TCF2Settings tcfSettings;
    public StorageTCF storageTcf;
    public VendorHolder storage;
    public Object result;
    public int state;
    public final CustomerApi api;

    public TcfSettingsContinuation(CustomerApi customerApi, SuspendContinuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objApplyTcfSettings = this.api.applyTcfSettings(null, null, this);
        return objApplyTcfSettings == CoroutineSingletons.COROUTINE_SUSPENDED ? objApplyTcfSettings : new Result(objApplyTcfSettings);
    }
}
