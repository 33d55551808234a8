package seeking;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the bounds of one binary search over timestamps. */
public final class SeekState {
  public final long seekTimeUs;
  public final long targetTime;
  public final long bytesPerFrame;
  public long floorTime;
  public long ceilingTime;
  public long floorPosition;
  public long ceilingPosition;
  public long nextPosition;

  public SeekState(long seekTimeUs, long targetTime, long floorTime, long ceilingTime,
      long floorPosition, long ceilingPosition) {
    this.seekTimeUs = seekTimeUs;
    this.targetTime = targetTime;
    this.floorTime = floorTime;
    this.ceilingTime = ceilingTime;
    this.floorPosition = floorPosition;
    this.ceilingPosition = ceilingPosition;
    this.bytesPerFrame = 0;
    this.nextPosition =
        calculateNextPosition(targetTime, floorTime, ceilingTime, floorPosition, ceilingPosition, 0);
  }

  /** Interpolates the byte position of {@code target}, one frame early, inside the bounds. */
  public static long calculateNextPosition(long target, long floorTime, long ceilingTime,
      long floorPosition, long ceilingPosition, long bytesPerFrame) {
    if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
      return floorPosition;
    }
    long offset = (long) ((target - floorTime)
        * ((float) (ceilingPosition - floorPosition) / (ceilingTime - floorTime)));
    long position = floorPosition + offset - bytesPerFrame;
    return Math.max(floorPosition, Math.min(position, ceilingPosition - 1));
  }
}
