package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

/* Stand-in for part of the ML Kit barcode scanner's bundled protocol-buffer messages (renamed; the served artifact holds them only under other names): the check of a stored scan result type, whose known values are 0 to 2. */
public final class TypeVerifier implements zzel {
  public static final TypeVerifier INSTANCE = new TypeVerifier();

  @Override
  public boolean zza(int number) {
    return number >= 0 && number <= 2;
  }
}
