package callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the queue of media periods that analytics events are resolved to. */
public final class QueueTracker {
  public final Object periods = new ArrayList<Object>();
  public final Object periodsById = new HashMap<Object, Object>();
  public final Object period = new Period();
  public Object playingPeriod;
  public Object lastReportedPeriod;
  public Object timeline = Timeline.EMPTY;
  public boolean seeking;

  /** The first period of the queue becomes the last reported one; an empty queue keeps it. */
  public void updateLastReportedPeriod() {
    ArrayList<?> queue = (ArrayList<?>) periods;
    if (!queue.isEmpty()) {
      lastReportedPeriod = queue.get(0);
    }
  }
}
