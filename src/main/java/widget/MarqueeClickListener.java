package widget;

import android.view.View;

import com.ralverel.app.widget.MarqueeView;

public class MarqueeClickListener implements View.OnClickListener {
    public final MarqueeView view;
    public MarqueeClickListener(MarqueeView view) {
        this.view = view;
    }
    @Override
    public void onClick(View v) {
        if (view.clickStop) {
            if (view.running) {                    
                view.stopScroll();
            } else {
                view.startScroll();
            }
        }
    }
}
