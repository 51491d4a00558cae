package androidx.constraintlayout.core.state;

import app.download.CancelListener;

/** The no-op CancelListener that a download is given (a shared lambda instance). */
public final class OooO0O0_2 implements CancelListener {
    public static final OooO0O0_2 OooOOO0 = new OooO0O0_2();

    @Override
    public final void onCancelled() {
    }
}
