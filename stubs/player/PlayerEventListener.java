package player;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the player's event listener. */
public interface PlayerEventListener {
  void onTimelineChanged(Timeline timeline, Object manifest, int reason);

  void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

  void onLoadingChanged(boolean isLoading);

  void onPlayerStateChanged(boolean playWhenReady, int playbackState);

  void onRepeatModeChanged(int repeatMode);

  void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

  void onPlayerError(PlaybackException error);

  void onPositionDiscontinuity(int reason);

  void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

  void onSeekProcessed();
}
