package barcode2;

import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzro;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvw;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lookup tables that map detector format and value-type codes to ML Kit enums, built once when the
 * class loads.
 */
public abstract class BarcodeFormats {

  public static final AtomicReference holder;

  static {
    // Format keys are distinct powers of two from 1 to 4096, plus -1 for unknown. A combined value
    // such as 32 | 256 = 288 is not itself a key, so it finds no entry.
    SparseArray<zzrn> detectorFormatsToMlkitFormats = new SparseArray<>();
    SparseArray<zzro> valueTypesToMlkitTypes = new SparseArray<>();
    holder = new AtomicReference<>();

    detectorFormatsToMlkitFormats.put(-1, zzrn.FORMAT_UNKNOWN);
    detectorFormatsToMlkitFormats.put(1, zzrn.FORMAT_CODE_128);
    detectorFormatsToMlkitFormats.put(2, zzrn.FORMAT_CODE_39);
    detectorFormatsToMlkitFormats.put(4, zzrn.FORMAT_CODE_93);
    detectorFormatsToMlkitFormats.put(8, zzrn.FORMAT_CODABAR);
    detectorFormatsToMlkitFormats.put(16, zzrn.FORMAT_DATA_MATRIX);
    detectorFormatsToMlkitFormats.put(32, zzrn.FORMAT_EAN_13);
    detectorFormatsToMlkitFormats.put(64, zzrn.FORMAT_EAN_8);
    detectorFormatsToMlkitFormats.put(128, zzrn.FORMAT_ITF);
    detectorFormatsToMlkitFormats.put(256, zzrn.FORMAT_QR_CODE);
    detectorFormatsToMlkitFormats.put(512, zzrn.FORMAT_UPC_A);
    detectorFormatsToMlkitFormats.put(1024, zzrn.FORMAT_UPC_E);
    detectorFormatsToMlkitFormats.put(2048, zzrn.FORMAT_PDF417);
    detectorFormatsToMlkitFormats.put(4096, zzrn.FORMAT_AZTEC);

    // Value-type keys run from 0 to 12 without gaps, and 0 stands for unknown. Unlike the format
    // table, these keys are plain ordinals, not bits.
    valueTypesToMlkitTypes.put(0, zzro.TYPE_UNKNOWN);
    valueTypesToMlkitTypes.put(1, zzro.TYPE_CONTACT_INFO);
    valueTypesToMlkitTypes.put(2, zzro.TYPE_EMAIL);
    valueTypesToMlkitTypes.put(3, zzro.TYPE_ISBN);
    valueTypesToMlkitTypes.put(4, zzro.TYPE_PHONE);
    valueTypesToMlkitTypes.put(5, zzro.TYPE_PRODUCT);
    valueTypesToMlkitTypes.put(6, zzro.TYPE_SMS);
    valueTypesToMlkitTypes.put(7, zzro.TYPE_TEXT);
    valueTypesToMlkitTypes.put(8, zzro.TYPE_URL);
    valueTypesToMlkitTypes.put(9, zzro.TYPE_WIFI);
    valueTypesToMlkitTypes.put(10, zzro.TYPE_GEO);
    valueTypesToMlkitTypes.put(11, zzro.TYPE_CALENDAR_EVENT);
    valueTypesToMlkitTypes.put(12, zzro.TYPE_DRIVER_LICENSE);

    // This table uses the same bit keys as the first one but has no -1 entry, so an unknown format
    // has no mapping here.
    HashMap<Integer, zzvw> detectorFormatsToVisionFormats = new HashMap<>();
    detectorFormatsToVisionFormats.put(1, zzvw.CODE_128);
    detectorFormatsToVisionFormats.put(2, zzvw.CODE_39);
    detectorFormatsToVisionFormats.put(4, zzvw.CODE_93);
    detectorFormatsToVisionFormats.put(8, zzvw.CODABAR);
    detectorFormatsToVisionFormats.put(16, zzvw.DATA_MATRIX);
    detectorFormatsToVisionFormats.put(32, zzvw.EAN_13);
    detectorFormatsToVisionFormats.put(64, zzvw.EAN_8);
    detectorFormatsToVisionFormats.put(128, zzvw.ITF);
    detectorFormatsToVisionFormats.put(256, zzvw.QR_CODE);
    detectorFormatsToVisionFormats.put(512, zzvw.UPC_A);
    detectorFormatsToVisionFormats.put(1024, zzvw.UPC_E);
    detectorFormatsToVisionFormats.put(2048, zzvw.PDF417);
    detectorFormatsToVisionFormats.put(4096, zzvw.AZTEC);
  }

}
