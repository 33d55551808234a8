package rk;

import android.os.Handler;
import media.source.clipping.ExtractorMediaPeriod;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the media period that its loading tasks extract into (ExtractorMediaPeriod): how many bytes
   a task loads between checks, and the handler and task that ask to continue loading. */
public class f_2 implements ExtractorMediaPeriod {
  public final long g;
  public final Handler m;
  public final Runnable l_2;

  public f_2(long continueLoadingCheckIntervalBytes, Handler handler, Runnable continueLoading) {
    this.g = continueLoadingCheckIntervalBytes;
    this.m = handler;
    this.l_2 = continueLoading;
  }
}
