package androidx.constraintlayout.core.state;

import app.download.CancelListener;

/** The no-op CancelListener that a download is given. */
public final class IgnoreCancel implements CancelListener {
    public static final IgnoreCancel INSTANCE = new IgnoreCancel();

    @Override
    public final void onCancelled() {
    }
}
