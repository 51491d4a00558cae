package androidx.constraintlayout.core.state;

import app.download.CompletionListener;

/** The no-op CompletionListener that a download is given. */
public final class IgnoreCompletion implements CompletionListener {
    public static final IgnoreCompletion INSTANCE = new IgnoreCompletion();

    @Override
    public final void onFinished() {
    }
}
