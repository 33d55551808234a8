package util;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: value helpers of its Util class. */
public final class ObjectsUtil {
  private ObjectsUtil() {}

  public static long clamp(long value, long min, long max) {
    return Math.max(min, Math.min(value, max));
  }

  public static int clampInt(int value, int min, int max) {
    return Math.max(min, Math.min(value, max));
  }

  /**
   * Index of the last element below {@code value} (or equal to it when {@code inclusive}) in an
   * ascending array; 0 when there is none.
   */
  public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
    int low = 0, high = array.length - 1, found = -1;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      if (array[mid] < value || (inclusive && array[mid] == value)) {
        found = mid;
        low = mid + 1;
      } else {
        high = mid - 1;
      }
    }
    return Math.max(0, found);
  }
}
