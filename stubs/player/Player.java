package player;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the player whose state analytics events are resolved against. */
public class Player {
  public final PlaybackInfo playbackInfo;
  public int currentWindowIndex;
  public long currentPositionMs;
  public long contentPositionMs;

  public Player(PlaybackInfo playbackInfo) {
    this.playbackInfo = playbackInfo;
  }

  public int getCurrentWindowIndex() {
    return currentWindowIndex;
  }

  public boolean isPlayingAd() {
    return playbackInfo.periodId != null && playbackInfo.periodId.isAd();
  }

  public long getCurrentPosition() {
    return currentPositionMs;
  }

  public long getContentPosition() {
    return isPlayingAd() ? contentPositionMs : currentPositionMs;
  }
}
