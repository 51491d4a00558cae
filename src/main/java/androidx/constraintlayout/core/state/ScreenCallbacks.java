/*
 * Wraps one screen object as a listener: each constructor records a kind and the owner, and each
 * callback passes its arguments, with owner cast, to a static handler on that screen's class. The
 * two callbacks here cast owner to one fixed type whatever the kind.
 */
package androidx.constraintlayout.core.state;

import android.content.DialogInterface;

import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.widget.KWebView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's callback bag; the constructor picks the job: Txdq1Fragment's load-more listener,
 * QRCodeActivity's background-colour OK button, or DeWatermark1Activity's page-source callback (KWebView
 * reads the screen back from {@link #owner}).
 */
public final class ScreenCallbacks implements OnLoadMoreListener, ColorPickerClickListener, KWebView.HtmlCallback {
    /**
     * 0 for a Txdq1Fragment owner, 1 for a QRCodeActivity owner, 2 for a DeWatermark1Activity
     * owner.
     */
    public final int kind;
    public final Object owner;

    public ScreenCallbacks(Txdq1Fragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public ScreenCallbacks(QRCodeActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    public ScreenCallbacks(DeWatermark1Activity activity) {
        this.kind = 2;
        this.owner = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only an instance built from a Txdq1Fragment may receive this call; any other owner
        // throws ClassCastException at the cast.
        Txdq1Fragment.onLoadMoreRequest((Txdq1Fragment) owner, refreshLayout);
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Meant for kind 1; the picked colour and the array of all colours pass through unchanged.
        QRCodeActivity.onBackgroundColorPicked((QRCodeActivity) owner, dialog, selectedColor, allColors);
    }
}
