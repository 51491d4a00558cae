package media.playback;

import androidx.annotation.Nullable;

import loader.MediaLoadRequest;

public final class PendingSlot {
    @Nullable
    public MediaLoadRequest pendingLoad;
    @Nullable
    public InputClickListener pendingPeriod;

    public void clear() {
        this.pendingLoad = null;
        this.pendingPeriod = null;
    }
}
