package player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the player's current timeline, period and buffered duration. */
public final class PlaybackInfo {
  public Timeline timeline = Timeline.EMPTY;
  public MediaPeriodId periodId;
  public long bufferedDuration;
}
