package widget;

import com.ralverel.app.widget.LuckPanLayout;

public class BlinkRunnable implements Runnable {
    public final LuckPanLayout layout;

    public BlinkRunnable(LuckPanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.alternateFlag = !layout.alternateFlag;
        layout.invalidate();
        layout.postDelayed(this, layout.delayTime);
    }
}
