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
 * Binder client stub; each method writes its arguments in a fixed order and sends them under a
 * transaction code.
 */
public final class RemoteModuleProxy extends zza {
    public RemoteModuleProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final ModuleResultWrapper loadModule1(ContextWrapper2 contextWrapper, String string, int i) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        // Transaction code 2; argument order must match the receiving side exactly.
        return Q0_2.e(zzB(2, first));
    }

    public final ModuleResultWrapper loadModule2(ContextWrapper2 contextWrapper, String string, int i, ContextWrapper2 contextWrapper2) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        zzc.zze(first, contextWrapper2);
        // Second context is written last and the call goes out under code 8, so reordering breaks
        // the remote unpacking.
        return Q0_2.e(zzB(8, first));
    }

    public final ModuleResultWrapper queryModule(ContextWrapper2 contextWrapper, String string, int i) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        // Same argument layout as the first load call, sent under code 4.
        return Q0_2.e(zzB(4, first));
    }
}
