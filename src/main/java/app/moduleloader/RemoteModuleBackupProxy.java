/*
 * Client-side Binder proxy that makes two remote calls of the same shape. Each call packs a
 * context wrapper, a string, an int and a second wrapper into the request parcel from zza(). It
 * sends the parcel through zzB with transaction code 2 or 3 and turns the strong binder in the
 * reply into an IObjectWrapper. The write order must match the order in which the remote side
 * reads.
 */
package app.moduleloader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteModuleBackupProxy extends zza {
    public RemoteModuleBackupProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    /**
     * Sent with transaction code 2.
     */
    public final IObjectWrapper loadModule1(IObjectWrapper contextWrapper, String string, int i, IObjectWrapper contextWrapper2) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        zzc.zze(first, contextWrapper2);
        // The reply is recycled inside readWrapper, so it must not be touched after this call.
        return readWrapper(zzB(2, first));
    }

    /**
     * Identical to loadModule1 except for transaction code 3.
     */
    public final IObjectWrapper loadModule2(IObjectWrapper contextWrapper, String string, int i, IObjectWrapper contextWrapper2) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        zzc.zze(first, contextWrapper2);
        return readWrapper(zzB(3, first));
    }

    /** Reads the object wrapper that the reply carries, and recycles the reply. */
    private static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
