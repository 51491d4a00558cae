package media.playback;

import androidx.annotation.Nullable;

import source.SampleTable;
import util.ObjectUtil;

public final class MediaPeriodInfo {
    public final SampleTable.SampleEntry period;
    public final long startPositionUs;
    public final long requestedPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean isLastInPeriod;
    public final boolean isFinal;
    public final boolean isPlaceholder;

    public MediaPeriodInfo(SampleTable.SampleEntry id, long startPositionUs, long requestedPositionUs, long endPositionUs, long durationUs, boolean isLastInPeriod, boolean isFinal, boolean isPlaceholder) {
        this.period = id;
        this.startPositionUs = startPositionUs;
        this.requestedPositionUs = requestedPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isFinal = isFinal;
        this.isPlaceholder = isPlaceholder;
    }

    public MediaPeriodInfo withRequestedPositionUs(long requestedPositionUs) {
        return requestedPositionUs == this.requestedPositionUs ? this : new MediaPeriodInfo(this.period, this.startPositionUs, requestedPositionUs, this.endPositionUs, this.durationUs, this.isLastInPeriod, this.isFinal, this.isPlaceholder);
    }

    public MediaPeriodInfo withStartPositionUs(long startPositionUs) {
        return startPositionUs == this.startPositionUs ? this : new MediaPeriodInfo(this.period, startPositionUs, this.requestedPositionUs, this.endPositionUs, this.durationUs, this.isLastInPeriod, this.isFinal, this.isPlaceholder);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaPeriodInfo.class != obj.getClass()) {
            return false;
        }
        MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) obj;
        return this.startPositionUs == mediaPeriodInfo.startPositionUs && this.requestedPositionUs == mediaPeriodInfo.requestedPositionUs && this.endPositionUs == mediaPeriodInfo.endPositionUs && this.durationUs == mediaPeriodInfo.durationUs && this.isLastInPeriod == mediaPeriodInfo.isLastInPeriod && this.isFinal == mediaPeriodInfo.isFinal && this.isPlaceholder == mediaPeriodInfo.isPlaceholder && ObjectUtil.equal(this.period, mediaPeriodInfo.period);
    }

    @Override
    public int hashCode() {
        return (((this.isFinal ? 1 : 0) + (((this.isLastInPeriod ? 1 : 0) + (((((((((((this.period.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.requestedPositionUs)) * 31) + ((int) this.endPositionUs)) * 31) + ((int) this.durationUs)) * 31))) * 31)) * 31) + (this.isPlaceholder ? 1 : 0);
    }
}
