package app.moduleloader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.Q0_2;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import wrapping.ContextWrapper2;
import wrapping.ModuleResultWrapper;

/**
 * Alternate binder client; both calls take two contexts, differing only in transaction code.
 */
public final class RemoteModuleBackupProxy extends zza {
    public RemoteModuleBackupProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final ModuleResultWrapper loadModule1(ContextWrapper2 contextWrapper, String string, int i, ContextWrapper2 contextWrapper2) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        zzc.zze(first, contextWrapper2);
        // Sent under code 2, which here carries four arguments, unlike the other proxy's code 2.
        return Q0_2.e(zzB(2, first));
    }

    public final ModuleResultWrapper loadModule2(ContextWrapper2 contextWrapper, String string, int i, ContextWrapper2 contextWrapper2) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        zzc.zze(first, contextWrapper2);
        // Identical layout to the call above, sent under code 3.
        return Q0_2.e(zzB(3, first));
    }
}
