package Fk;

import android.net.Uri;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the spec of a data read, its uri and start position (DataSpec). */
public final class e_2 {
  public final Uri a;
  public final long b;

  public e_2(Uri uri, long position) {
    this.a = uri;
    this.b = position;
  }
}
