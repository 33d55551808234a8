package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

/* Stand-in for part of the ML Kit barcode scanner's bundled protocol-buffer messages (renamed; the served artifact holds them only under other names): the builder of a message, started from its default instance. */
public final class Builder extends zzeb {
  @SuppressWarnings("unchecked")
  public Builder(zzeh defaultInstance) {
    super(defaultInstance);
  }
}
