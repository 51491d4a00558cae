package androidx.constraintlayout.core.state;

import app.download.CompletionListener;

/** The no-op CompletionListener that a download is given (a shared lambda instance). */
public final class OooO_2 implements CompletionListener {
    public static final OooO_2 OooOOOo = new OooO_2();

    @Override
    public final void onFinished() {
    }
}
