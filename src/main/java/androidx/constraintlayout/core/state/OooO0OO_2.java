package androidx.constraintlayout.core.state;

import app.download.CompletionListener;

/** The no-op CompletionListener that a download is given (a shared lambda instance). */
public final class OooO0OO_2 implements CompletionListener {
    public static final OooO0OO_2 OooOOo0 = new OooO0OO_2();

    @Override
    public final void onFinished() {
    }
}
