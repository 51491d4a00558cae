package listener;

import android.view.View;

import com.ralverel.app.yellow.VideoActivity;
import com.ralverel.app.yellow.YellowActivity;
import com.ralverel.app.yellow.ZhiboActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final int position;

    public ViewClickListener(VideoActivity.Recyclerview1Adapter recyclerview1Adapter, int i) {
        this.type = 0;
        this.adapter = recyclerview1Adapter;
        this.position = i;
    }

    public ViewClickListener(YellowActivity.Recyclerview2Adapter recyclerview1Adapter, int i) {
        this.type = 1;
        this.adapter = recyclerview1Adapter;
        this.position = i;
    }

    public ViewClickListener(ZhiboActivity.Recyclerview1Adapter recyclerview1Adapter, int i) {
        this.type = 2;
        this.adapter = recyclerview1Adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoActivity.Recyclerview1Adapter.onItemClick(((VideoActivity.Recyclerview1Adapter)adapter), this.position, view);
                return;
            case 1:
                YellowActivity.Recyclerview2Adapter.onItemClick(((YellowActivity.Recyclerview2Adapter)adapter), this.position, view);
                return;
            default:
                ZhiboActivity.Recyclerview1Adapter.onItemClick(((ZhiboActivity.Recyclerview1Adapter)adapter), this.position, view);
        }
    }

}
