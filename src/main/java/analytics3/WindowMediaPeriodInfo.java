/*
 * Immutable pair of a media period id and the timeline it was resolved against, held in the
 * collector's tracker list and id map.
 */
package analytics3;

import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

public final class WindowMediaPeriodInfo {
    public final MediaPeriodId mediaPeriodId;
    public final Timeline timeline;

    public WindowMediaPeriodInfo(MediaPeriodId mediaPeriodId, Timeline timeline) {
        this.mediaPeriodId = mediaPeriodId;
        this.timeline = timeline;
    }
}
