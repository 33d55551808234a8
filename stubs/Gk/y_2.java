package Gk;

import android.os.Build;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: its Util class: the platform's SDK level. */
public final class y_2 {
  public static final int a = Build.VERSION.SDK_INT;

  private y_2() {}
}
