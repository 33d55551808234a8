package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfl;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/*
 * Join for the ML Kit barcode scanner's bundled protocol-buffer messages (Coordinates, ScanResult): the
 * served base class zzeh implements zzac() (the default instance), zzZ() (a new builder) and zzaa()
 * (a builder from this message) only through synthetic methods, which javac doesn't see. These
 * defaults let javac accept the messages; at run time the JVM picks zzeh's own methods, since a
 * class's method wins over an interface default.
 */
public interface BundledMessage extends zzfm {
    @Override
    default zzfm zzac() {
        try {
            return (zzfm) getClass().getMethod("getDefaultInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    default zzfl zzZ() {
        return new Builder((zzeh) zzac());
    }

    @Override
    default zzfl zzaa() {
        return ((zzeh) this).zzH();
    }
}
