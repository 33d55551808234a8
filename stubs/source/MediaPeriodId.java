package source;

import java.util.Objects;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the id of a media period: its period uid and, for an ad, its ad group and index. */
public final class MediaPeriodId {
  public final Object periodUid;
  public final int adGroupIndex;
  public final int adIndexInGroup;

  public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInGroup) {
    this.periodUid = periodUid;
    this.adGroupIndex = adGroupIndex;
    this.adIndexInGroup = adIndexInGroup;
  }

  public boolean isAd() {
    return adGroupIndex != -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MediaPeriodId)) {
      return false;
    }
    MediaPeriodId other = (MediaPeriodId) obj;
    return Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex
        && adIndexInGroup == other.adIndexInGroup;
  }

  @Override
  public int hashCode() {
    return Objects.hash(periodUid, adGroupIndex, adIndexInGroup);
  }
}
