package listeners;

import android.view.View;

import com.ralverel.app.ClockActivity;
import com.ralverel.app.CollectActivity;

/**
 * A screen's single tap target: on ClockActivity the root view (toggles the clock's colours), on
 * CollectActivity the save button (stores the chosen tools).
 */
public final class ScreenTapListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ScreenTapListener(ClockActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public ScreenTapListener(CollectActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ClockActivity.onRootClick((ClockActivity) activity, view);
                return;
            default:
                CollectActivity.onSaveClick((CollectActivity) activity, view);
        }
    }
}
