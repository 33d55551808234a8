/*
 * Client-side Binder proxy for three remote calls. Each call writes a context wrapper, a string
 * and an int, and sometimes a second wrapper, into the request parcel from zza(). It sends the
 * parcel through zzB with its own transaction code and reads back a single IObjectWrapper,
 * recycling the reply. Arguments are written in a fixed order that the remote side must read the
 * same way.
 */
package app.moduleloader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteModuleProxy extends zza {
    public RemoteModuleProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    /**
     * Transaction code 2, with no second wrapper.
     */
    public final IObjectWrapper loadModule1(IObjectWrapper contextWrapper, String string, int i) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        return readWrapper(zzB(2, first));
    }

    /**
     * Transaction code 8. The second wrapper is written after the int.
     */
    public final IObjectWrapper loadModule2(IObjectWrapper contextWrapper, String string, int i, IObjectWrapper contextWrapper2) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        zzc.zze(first, contextWrapper2);
        return readWrapper(zzB(8, first));
    }

    /**
     * Transaction code 4. The arguments have the same shape as loadModule1.
     */
    public final IObjectWrapper queryModule(IObjectWrapper contextWrapper, String string, int i) throws RemoteException {
        Parcel first = zza();
        zzc.zze(first, contextWrapper);
        first.writeString(string);
        first.writeInt(i);
        return readWrapper(zzB(4, first));
    }

    /** Reads the object wrapper that the reply carries, and recycles the reply. */
    private static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
