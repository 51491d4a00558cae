package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's ContinuationImpl under the name app.net.SuspendLambda extends (see continuation.MediaScanCompletionListener). */
public abstract class MediaScanCompletionListener extends continuation.MediaScanCompletionListener {
    protected MediaScanCompletionListener(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
