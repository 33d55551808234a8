/*
 * Static lookup tables, filled once when the class loads, that map integer barcode format flags
 * and value-type codes to ML Kit enum constants. Format keys are single bits from 1 to 4096, so a
 * value with several bits set, such as 3 (1|2), has no entry of its own. Value types are dense
 * codes from 0 to 12. holder starts empty, and nothing here sets it.
 */
package barcode2;

import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzro;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvw;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeFormats {

  /**
   * Created with no value, so get() returns null until something sets it.
   */
  public static final AtomicReference holder;
  /**
   * Keyed by format bit plus -1; SparseArray.get returns null for any key that was not put.
   */
  public static final SparseArray<zzrn> detectorFormatsToMlkitFormats;
  /**
   * Keys 0 to 12 in order; any other code looks up to null.
   */
  public static final SparseArray<zzro> valueTypesToMlkitTypes;
  /**
   * Same format bits as detectorFormatsToMlkitFormats, but with no -1 entry, so get(-1) returns
   * null.
   */
  public static final HashMap<Integer, zzvw> detectorFormatsToVisionFormats;

  static {
    detectorFormatsToMlkitFormats = new SparseArray<>();
    valueTypesToMlkitTypes = new SparseArray<>();
    holder = new AtomicReference<>();

    // -1 is the only non-power-of-two key, and this table is the only one that has it.
    detectorFormatsToMlkitFormats.put(-1, zzrn.zza);
    detectorFormatsToMlkitFormats.put(1, zzrn.zzb);
    detectorFormatsToMlkitFormats.put(2, zzrn.zzc);
    detectorFormatsToMlkitFormats.put(4, zzrn.zzd);
    detectorFormatsToMlkitFormats.put(8, zzrn.zze);
    detectorFormatsToMlkitFormats.put(16, zzrn.zzf);
    detectorFormatsToMlkitFormats.put(32, zzrn.zzg);
    detectorFormatsToMlkitFormats.put(64, zzrn.zzh);
    detectorFormatsToMlkitFormats.put(128, zzrn.zzi);
    detectorFormatsToMlkitFormats.put(256, zzrn.zzj);
    detectorFormatsToMlkitFormats.put(512, zzrn.zzk);
    detectorFormatsToMlkitFormats.put(1024, zzrn.zzl);
    detectorFormatsToMlkitFormats.put(2048, zzrn.zzm);
    detectorFormatsToMlkitFormats.put(4096, zzrn.zzn);

    valueTypesToMlkitTypes.put(0, zzro.zza);
    valueTypesToMlkitTypes.put(1, zzro.zzb);
    valueTypesToMlkitTypes.put(2, zzro.zzc);
    valueTypesToMlkitTypes.put(3, zzro.zzd);
    valueTypesToMlkitTypes.put(4, zzro.zze);
    valueTypesToMlkitTypes.put(5, zzro.zzf);
    valueTypesToMlkitTypes.put(6, zzro.zzg);
    valueTypesToMlkitTypes.put(7, zzro.zzh);
    valueTypesToMlkitTypes.put(8, zzro.zzi);
    valueTypesToMlkitTypes.put(9, zzro.zzj);
    valueTypesToMlkitTypes.put(10, zzro.zzk);
    valueTypesToMlkitTypes.put(11, zzro.zzl);
    valueTypesToMlkitTypes.put(12, zzro.zzm);

    detectorFormatsToVisionFormats = new HashMap<>();
    detectorFormatsToVisionFormats.put(1, zzvw.zzb);
    detectorFormatsToVisionFormats.put(2, zzvw.zzc);
    detectorFormatsToVisionFormats.put(4, zzvw.zzd);
    detectorFormatsToVisionFormats.put(8, zzvw.zze);
    detectorFormatsToVisionFormats.put(16, zzvw.zzf);
    detectorFormatsToVisionFormats.put(32, zzvw.zzg);
    detectorFormatsToVisionFormats.put(64, zzvw.zzh);
    detectorFormatsToVisionFormats.put(128, zzvw.zzi);
    detectorFormatsToVisionFormats.put(256, zzvw.zzj);
    detectorFormatsToVisionFormats.put(512, zzvw.zzk);
    detectorFormatsToVisionFormats.put(1024, zzvw.zzl);
    detectorFormatsToVisionFormats.put(2048, zzvw.zzm);
    detectorFormatsToVisionFormats.put(4096, zzvw.zzn);
  }

}
