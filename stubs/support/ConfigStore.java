package support;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: time unit helpers of its Util class. */
public final class ConfigStore {
  private ConfigStore() {}

  public static long msToUs(long timeMs) {
    return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
  }

  public static long usToMs(long timeUs) {
    return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
  }
}
