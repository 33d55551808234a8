package player;

import java.util.UUID;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: its time and id constants. */
public final class TimeUtils {
  public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

  private TimeUtils() {}

  /** Microseconds to milliseconds; the unset time (Long.MIN_VALUE + 1) and Long.MIN_VALUE stay. */
  public static long toMillis(long timeUs) {
    return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
  }
}
