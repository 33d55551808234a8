/*
 * Receives player, video, audio and metadata callbacks and, for each one, works out which media
 * period the event belongs to before checking the listener set. Period bookkeeping lives in the
 * shared QueueTracker: its period list and id map, the playing and last-reported periods, the
 * seeking flag, the current timeline and a reusable Period. Each callback uses one of three
 * resolvers: notifyCurrentPeriod (the first queued period), notifyPlayingPeriod, or the tracker's
 * last reported period. All three go through notifyForMediaPeriod, which falls back to the
 * player's own timeline and window when no tracked period fits, and then through
 * generateEventTime. Timeline, discontinuity and seek callbacks update the tracker before
 * resolving, so the resolution reads the new state.
 */
package analytics3;

import com.google.android.exoplayer2.Timeline.Window;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import listeners.AnalyticsListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import common.AudioRendererListener;
import callbacks.QueueTracker;
import util.ListenerErrors;
import com.google.android.exoplayer2.Timeline;
import player.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import player.Player;
import player.PlayerEventListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.Timeline.Period;

import android.os.SystemClock;
import android.view.Surface;

import io.sentry.d_2;
import io.sentry.hints.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.metadata.Metadata;
import video.VideoRendererListener;

public final class AnalyticsCollector implements PlayerEventListener, VideoRendererListener, AudioRendererListener, MetadataOutput, AnalyticsListener {
    public final Player player;
    /**
     * Registered listeners; copy-on-write iteration works on a snapshot. Every callback checks
     * this set after resolving the period: with no element it returns normally, and with any
     * element the iterator is passed to ListenerErrors.fromIterator and the returned value is
     * thrown.
     */
    public final CopyOnWriteArraySet listeners;
    /**
     * Shared period bookkeeping. Timeline, seek, discontinuity and release callbacks change it,
     * and every resolver reads it.
     */
    public final QueueTracker queueTracker;
    /**
     * Scratch Window that generateEventTime's getWindow call fills in place, so no Window is
     * allocated per event.
     */
    public final Window window;

    public AnalyticsCollector(Player player) {
        this.player = player;
        this.listeners = new CopyOnWriteArraySet();
        this.queueTracker = new QueueTracker();
        this.window = new Window();
    }

    @Override
    public final void onFrameRendered() {
    }

    /**
     * Builds the event time for a timeline, window and optional period id, choosing which player
     * position applies to that combination.
     */
    public final i_2 generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        int fallbackIndex = -1;
        // An empty timeline has no periods, so any period id is dropped. An unknown id that
        // dispatchEventForPeriod passes with Timeline.EMPTY therefore ends up as null here.
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }
        SystemClock.elapsedRealtime();
        Player player = this.player;
        int isCurrentWindow;
        // The current window means the very same Timeline instance the player holds (reference
        // equality, not equals) together with the player's current window index.
        if (timeline == player.playbackInfo.timeline && windowIndex == player.getCurrentWindowIndex()) {
            isCurrentWindow = 1;
        } else {
            isCurrentWindow = 0;
        }
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            // An ad period matches only in the current window while the player plays the same ad
            // group and ad index. When no ad is playing, the player side reads -1, which never
            // equals the adGroupIndex of an ad id, for example 0.
            if (isCurrentWindow != 0
                    && (player.isPlayingAd() ? player.playbackInfo.periodId.adGroupIndex : -1) == mediaPeriodId.adGroupIndex
                    && (player.isPlayingAd() ? player.playbackInfo.periodId.adIndexInAdGroup : fallbackIndex) == mediaPeriodId.adIndexInAdGroup) {
                player.getCurrentPosition();
            }
        } else if (isCurrentWindow != 0) {
            player.getContentPosition();
        } else if (!timeline.isEmpty()) {
            // For another window of a non-empty timeline, the window's default start position is
            // read through the reused window.
            long defaultPosition = timeline.getWindow(windowIndex, this.window, 0L).getDefaultPositionMs();
            UUID uuid = C.UUID_NIL;
        }
        player.getCurrentPosition();
        Math.max(0L, Util.usToMs(player.playbackInfo.bufferedDuration));
        // Every path returns a new i_2 built with 7.
        return new i_2(7);
    }

    @Override
    public final void onVideoSizeChanged(float ratio, int width, int height, int rotation) {
        // Decoder, format, size, first-frame, underrun, session and key events like this one are
        // attributed to the tracker's playing period.
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onVideoDisabled(DecoderCounters decoderCounters) {
        // Disable and dropped-frame events use the tracker's last reported period. A null value
        // takes notifyForMediaPeriod's search and fallback path.
        notifyForMediaPeriod((WindowMediaPeriodInfo) this.queueTracker.lastReportedPeriod);
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onDrmKeysLoaded() {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onAudioSessionId(int audioSessionId) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onRenderedFirstFrame(Surface surface) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onVideoEnabled(DecoderCounters decoderCounters) {
        // Enable, metadata and player-state events resolve to the first queued period through
        // notifyCurrentPeriod.
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onDroppedFrames(int droppedFrames, long elapsedMs) {
        notifyForMediaPeriod((WindowMediaPeriodInfo) this.queueTracker.lastReportedPeriod);
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onVideoInputFormatChanged(Format format) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onAudioInputFormatChanged(Format format) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onAudioDisabled(DecoderCounters decoderCounters) {
        notifyForMediaPeriod((WindowMediaPeriodInfo) this.queueTracker.lastReportedPeriod);
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onAudioDecoderInitialized(long timestamp, long duration, String decoderName) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // Errors of type 0 go to the entry that d_2.c(1, periods) picks from the tracked list, or
        // to the fallback when the list is empty. All other types use the current period.
        if (playbackException.type == 0) {
            ArrayList periods = (ArrayList) this.queueTracker.periods;
            notifyForMediaPeriod(periods.isEmpty() ? null : (WindowMediaPeriodInfo) d_2.c(1, periods));
        } else {
            notifyCurrentPeriod();
        }
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        QueueTracker queueTracker = this.queueTracker;
        // The tracker is refreshed before the period is resolved, so the resolution reads the
        // refreshed state.
        queueTracker.updateLastReportedPeriod();
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onSeekProcessed() {
        QueueTracker queueTracker = this.queueTracker;
        // Acts only when a seek is pending; otherwise the callback does nothing at all.
        if (queueTracker.seeking) {
            // The flag must be cleared before notifyCurrentPeriod runs. That method ignores the
            // queue while seeking is true and would fall back to the player's window.
            queueTracker.seeking = false;
            queueTracker.updateLastReportedPeriod();
            notifyCurrentPeriod();
            Iterator it = this.listeners.iterator();
            if (it.hasNext()) {
                throw ListenerErrors.fromIterator(it);
            }
        }
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        int index = 0;
        QueueTracker queueTracker;
        Period period;
        // Re-binds each tracked period to the new timeline. If a period's uid is found, it gets a
        // new info that carries the new timeline. If the uid is gone, the period keeps its old
        // info and old timeline. The loop re-reads the list size on each pass, but it never adds
        // or removes entries.
        while (true) {
            queueTracker = this.queueTracker;
            ArrayList periods = (ArrayList) queueTracker.periods;
            int size = periods.size();
            period = (Period) queueTracker.period;
            if (index >= size) {
                break;
            }
            WindowMediaPeriodInfo windowMediaPeriodInfo = (WindowMediaPeriodInfo) periods.get(index);
            int periodIndex = timeline.getIndexOfPeriod(windowMediaPeriodInfo.mediaPeriodId.periodUid);
            if (periodIndex != -1) {
                // getPeriod fills the tracker's shared Period object in place rather than
                // allocating one.
                timeline.getPeriod(periodIndex, period, false).getClass();
                windowMediaPeriodInfo = new WindowMediaPeriodInfo(windowMediaPeriodInfo.mediaPeriodId, timeline);
            }
            periods.set(index, windowMediaPeriodInfo);
            ((HashMap) queueTracker.periodsById).put(windowMediaPeriodInfo.mediaPeriodId, windowMediaPeriodInfo);
            index++;
        }
        WindowMediaPeriodInfo playingPeriod = (WindowMediaPeriodInfo) queueTracker.playingPeriod;
        // The playing period is re-bound in the same way, but only when one exists.
        if (playingPeriod != null) {
            MediaPeriodId mediaPeriodId = playingPeriod.mediaPeriodId;
            int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            if (periodIndex != -1) {
                timeline.getPeriod(periodIndex, period, false).getClass();
                playingPeriod = new WindowMediaPeriodInfo(mediaPeriodId, timeline);
            }
            queueTracker.playingPeriod = playingPeriod;
        }
        // The new timeline is stored before notifyCurrentPeriod, because that method checks it for
        // emptiness.
        queueTracker.timeline = timeline;
        queueTracker.updateLastReportedPeriod();
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onTracksChanged(TrackGroupArray parcelablePayloadB, TrackSelectionArray trackSelectionArray) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onAudioEnabled(DecoderCounters decoderCounters) {
        notifyCurrentPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    @Override
    public final void onVideoDecoderInitialized(long timestamp, long duration, String decoderName) {
        notifyPlayingPeriod();
        Iterator it = this.listeners.iterator();
        if (it.hasNext()) {
            throw ListenerErrors.fromIterator(it);
        }
    }

    /**
     * Resolves an event to a period. A non-null info goes straight to generateEventTime with its
     * own timeline and window 0. For null, it searches the tracked periods that exist in the
     * tracker's timeline and counts them only while the player's current window index is 0.
     * Exactly one hit is used; a second hit clears the choice and stops the search. Example:
     * window 0 with two periods that both exist in the timeline ends with next null, so the
     * fallback runs.
     */
    public final i_2 notifyForMediaPeriod(WindowMediaPeriodInfo windowMediaPeriodInfo) {
        Player player = this.player;
        // getClass here only forces a NullPointerException when player is null.
        player.getClass();
        if (windowMediaPeriodInfo == null) {
            int windowIndex = player.getCurrentWindowIndex();
            int index = 0;
            WindowMediaPeriodInfo next = null;
            while (true) {
                QueueTracker queueTracker = this.queueTracker;
                ArrayList periods = (ArrayList) queueTracker.periods;
                if (index >= periods.size()) {
                    break;
                }
                WindowMediaPeriodInfo candidate = (WindowMediaPeriodInfo) periods.get(index);
                int periodIndex = ((Timeline) queueTracker.timeline).getIndexOfPeriod(candidate.mediaPeriodId.periodUid);
                if (periodIndex != -1) {
                    ((Timeline) queueTracker.timeline).getPeriod(periodIndex, (Period) queueTracker.period, false).getClass();
                    if (windowIndex == 0) {
                        if (next != null) {
                            next = null;
                            break;
                        }
                        next = candidate;
                    }
                }
                index++;
            }
            // Fallback: the player's timeline, or Timeline.EMPTY when the window index is at or
            // past its window count, with no period id.
            if (next == null) {
                Timeline timeline = player.playbackInfo.timeline;
                return generateEventTime(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
            }
            windowMediaPeriodInfo = next;
        }
        MediaPeriodId mediaPeriodId = windowMediaPeriodInfo.mediaPeriodId;
        return generateEventTime(windowMediaPeriodInfo.timeline, 0, mediaPeriodId);
    }

    /**
     * A known id resolves through its tracked info. An unknown id goes to generateEventTime with
     * Timeline.EMPTY, which discards the id. Without an id, the player's timeline is used only
     * when windowIndex is below its window count; for example, index 3 with 3 windows gives EMPTY.
     */
    public final void dispatchEventForPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        Player player = this.player;
        player.getClass();
        Timeline emptyTimeline = Timeline.EMPTY;
        if (mediaPeriodId != null) {
            WindowMediaPeriodInfo windowMediaPeriodInfo = (WindowMediaPeriodInfo) ((HashMap) this.queueTracker.periodsById).get(mediaPeriodId);
            if (windowMediaPeriodInfo != null) {
                notifyForMediaPeriod(windowMediaPeriodInfo);
                return;
            }
            generateEventTime(emptyTimeline, windowIndex, mediaPeriodId);
            return;
        }
        Timeline timeline = player.playbackInfo.timeline;
        generateEventTime(windowIndex < timeline.getWindowCount() ? timeline : emptyTimeline, windowIndex, null);
    }

    public final void notifyCurrentPeriod() {
        QueueTracker queueTracker = this.queueTracker;
        ArrayList arrayList = (ArrayList) queueTracker.periods;
        // Uses the first tracked period only when the list is non-empty, the tracker's timeline is
        // non-empty and no seek is pending. Any other case passes null, which leads to the search
        // or the fallback.
        notifyForMediaPeriod(!arrayList.isEmpty() && !((Timeline) queueTracker.timeline).isEmpty() && !queueTracker.seeking ? (WindowMediaPeriodInfo) arrayList.get(0) : null);
    }

    public final void notifyPlayingPeriod() {
        // playingPeriod may be null, and null takes notifyForMediaPeriod's search path.
        notifyForMediaPeriod((WindowMediaPeriodInfo) this.queueTracker.playingPeriod);
    }

    public final void releaseMediaPeriod(MediaPeriodId mediaPeriodId) {
        // Dispatches before removal, while the id is still in periodsById, so the tracked info is
        // found. Window 0 is used if the id is unknown.
        dispatchEventForPeriod(0, mediaPeriodId);
        QueueTracker queueTracker = this.queueTracker;
        WindowMediaPeriodInfo removed = (WindowMediaPeriodInfo) ((HashMap) queueTracker.periodsById).remove(mediaPeriodId);
        // Unknown ids change nothing and skip the listener check.
        if (removed != null) {
            ArrayList periods = (ArrayList) queueTracker.periods;
            periods.remove(removed);
            WindowMediaPeriodInfo playingPeriod = (WindowMediaPeriodInfo) queueTracker.playingPeriod;
            // Releasing the playing period promotes the new first entry, or null when no entries
            // remain.
            if (playingPeriod != null && mediaPeriodId.equals(playingPeriod.mediaPeriodId)) {
                queueTracker.playingPeriod = periods.isEmpty() ? null : (WindowMediaPeriodInfo) periods.get(0);
            }
            Iterator it = this.listeners.iterator();
            if (it.hasNext()) {
                throw ListenerErrors.fromIterator(it);
            }
        }
    }
}
