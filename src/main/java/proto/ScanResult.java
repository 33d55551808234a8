/*
 * Message with an int type and three strings, label, text and code, which start empty, plus a
 * default instance passed to zzeh.zzV. zzg uses the same dispatch as Coordinates, except that 1
 * always returns 1 and other unknown values return null without storing anything.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanResult extends zzeh implements BundledMessage {
    private static final ScanResult DEFAULT_INSTANCE;
    private int bitField0;
    private int type;
    private String label = "";
    private String text = "";
    private String code = "";

    static {
        ScanResult scanResult = new ScanResult();
        DEFAULT_INSTANCE = scanResult;
        zzeh.zzV(ScanResult.class, scanResult);
    }

    public static ScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getType() {
        int i = this.type;
        // Maps stored 0, 1 and 2 to 1, 2 and 3. For example, stored 2 gives 3, while stored 7
        // gives 0 here and becomes 1 below.
        int number = i != 0 ? i != 1 ? i != 2 ? 0 : 3 : 2 : 1;
        // unrecognized stored values fall back to 1
        return number == 0 ? 1 : number;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            // TypeVerifier.INSTANCE is one of the entries passed to zzS along with the default
            // instance.
            Object[] objArr = {"", "", TypeVerifier.INSTANCE, "", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 4) {
            return new ScanResult();
        }
        if (i == 5) {
            return new Builder(DEFAULT_INSTANCE);
        }
        if (i != 6) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
