package listener;

import android.content.DialogInterface;

import com.ralverel.app.PowerActivity;
import com.ralverel.app.yellow.VideoActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object adapter;
    public final int position;

    public DialogClickListener(PowerActivity.Recyclerview1Adapter recyclerview1Adapter, int i) {
        this.type = 3;
        this.adapter = recyclerview1Adapter;
        this.position = i;
    }

    public DialogClickListener(VideoActivity.Recyclerview1Adapter recyclerview1Adapter, int i, int type) {
        this.type = type;
        this.adapter = recyclerview1Adapter;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                VideoActivity.Recyclerview1Adapter.onPlaySelected(((VideoActivity.Recyclerview1Adapter)adapter), this.position, dialogInterface, i);
                return;
            case 1:
                VideoActivity.Recyclerview1Adapter.onBrowserSelected(((VideoActivity.Recyclerview1Adapter)adapter), this.position, dialogInterface, i);
                return;
            case 2:
                VideoActivity.Recyclerview1Adapter.onCopySelected(((VideoActivity.Recyclerview1Adapter)adapter), this.position, dialogInterface, i);
                return;
            default:
                PowerActivity.Recyclerview1Adapter.onChoiceSelected(((PowerActivity.Recyclerview1Adapter)adapter), this.position, dialogInterface, i);
        }
    }
}
