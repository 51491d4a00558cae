/*
 * Routes a view click to the song activity's static methods by kind: 0 calls parseSong and any
 * other value calls saveSong, each given the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.NeteaseSongActivity;

public final class NeteaseClickListener implements View.OnClickListener {
    public final int kind;
    public final NeteaseSongActivity activity;

    public NeteaseClickListener(NeteaseSongActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                NeteaseSongActivity.parseSong(activity, view);
                break;
            default:
                NeteaseSongActivity.saveSong(activity, view);
        }
    }
}
