package androidx.constraintlayout.core.state;

import app.download.CancelListener;

/** The no-op CancelListener that a download is given (a shared lambda instance). */
public final class OooOO0_2 implements CancelListener {
    public static final OooOO0_2 OooOOOO = new OooOO0_2();

    @Override
    public final void onCancelled() {
    }
}
