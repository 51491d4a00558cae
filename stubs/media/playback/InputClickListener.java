package media.playback;

/** ExoPlayer's MediaLoadData as the unused DeferredTask kinds 1 and 6 and PendingSlot name it. */
public class InputClickListener {
}
