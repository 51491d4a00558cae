/*
 * Delivers download progress to the UI through a handler bound to the main looper, so
 * handleMessage runs on the main thread whichever thread posts the message. A message with what 1
 * carries a DownloadProgress in obj and updates the button and progress bar of a target that must
 * be a DownloadButtonHolder. Other what values go to the base Handler, and a null target drops the
 * update.
 */
package app.progress;

import app.download.DownloadProgress;
import app.download.Target;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.zyl.lyzyl.R;

import com.ralverel.app.AvatarMakeActivity;

import app.listeners.DownloadButtonHolder;

public class ProgressHandler extends Handler {
    public final Target target;

    public ProgressHandler(Target target) {
        super(Looper.getMainLooper());
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else if (target != null) {
            DownloadProgress progress = (DownloadProgress) msg.obj;
            DownloadButtonHolder holder = (DownloadButtonHolder) target;
            switch (holder.kind) {
                case 0:
                    AvatarMakeActivity.updateDownloadProgress(holder.button, holder.progressBar, progress);
                    break;
                default: {
                    Button button = holder.button;
                    ProgressBar bar = holder.progressBar;
                    // total must be non-zero, since long division by zero throws; for example, 512
                    // of 2048 gives 51200 / 2048 = 25 percent.
                    long percent = progress.downloaded * 100L / progress.total;
                    button.setText(R.string.下载中);
                    bar.setIndeterminate(false);
                    bar.setProgress((int) percent);
                    break;
                }
            }
        }
    }
}
