/*
 * Message class holding two doubles, x and y, with a shared default instance passed to zzeh.zzV in
 * the static block. The zzg override dispatches on its int argument: 1 returns the cached
 * initialization byte, 3 builds message info, 4 a new instance, 5 a Builder and 6 the default
 * instance. Any other value records whether obj was null.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class Coordinates extends zzeh implements BundledMessage {
    private static final Coordinates DEFAULT_INSTANCE;
    private int bitField0;
    private double x;
    private double y;
    /**
     * Starts at 2 and is overwritten by zzg's fallback branch. For example, zzg(2, null, null)
     * stores 0, and a later zzg(1, ...) then returns 0.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Coordinates coordinates = new Coordinates();
        DEFAULT_INSTANCE = coordinates;
        zzeh.zzV(Coordinates.class, coordinates);
    }

    public static Coordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        if (i == 1) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i == 3) {
            Object[] objArr = {"", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 4) {
            return new Coordinates();
        }
        if (i == 5) {
            return new Builder(DEFAULT_INSTANCE);
        }
        if (i != 6) {
            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
