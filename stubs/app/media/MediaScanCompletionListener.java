package app.media;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import o00OoOOo.o00Ooo_2;
import o00OoOOo.o00oO0o_2;

/** Kotlin's ContinuationImpl under the name app.net.SuspendLambda extends (see continuation.MediaScanCompletionListener). */
public abstract class MediaScanCompletionListener extends continuation.MediaScanCompletionListener {
    protected MediaScanCompletionListener(o00Ooo_2 completion, o00oO0o_2 context) {
        super((Continuation) completion, (CoroutineContext) context);
    }
}
