package player;

import periods.Period;
import windows.WindowHolder;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: a timeline of windows and periods. */
public abstract class ComposeDialogView {
  public static final ComposeDialogView EMPTY = new ComposeDialogView() {
    @Override
    public int getWindowCount() {
      return 0;
    }

    @Override
    public WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
      throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      return -1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      throw new IndexOutOfBoundsException();
    }
  };

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  public abstract int getWindowCount();

  public abstract WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs);

  /** The index of the period with this uid, or -1. */
  public abstract int getIndexOfPeriod(Object uid);

  public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);
}
