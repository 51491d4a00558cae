package androidx.constraintlayout.motion.widget;

import android.view.View;

import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.ExtractAudioActivity;

import app.color.UiUtils;
import parseresult.ParseResult;
import webagent.WebAgentHolder;

/**
 * The app's Runnable bag; the constructor picks the job: ExtractAudioActivity's extraction to the given
 * file (on a worker thread), or showing DeWatermark1Activity's parse result (on the UI thread): the
 * video's address is kept for copy and save, and the video is shown with its buttons.
 */
public final class ScreenResultJob implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ScreenResultJob(ExtractAudioActivity activity, String fileName) {
        this.kind = 0;
        this.owner = activity;
        this.value = fileName;
    }

    public ScreenResultJob(DeWatermark1Activity activity, ParseResult result) {
        this.kind = 1;
        this.owner = activity;
        this.value = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ExtractAudioActivity.extractAudio((ExtractAudioActivity) owner, (String) value);
                return;
            default: {
                DeWatermark1Activity activity = (DeWatermark1Activity) owner;
                activity.video_url = ((ParseResult) value).videoUrl;
                UiUtils.loadingDialog.dismiss();
                Transitions.animateNextChange(activity.root);
                activity.web.setVisibility(View.VISIBLE);
                activity.linear1.setVisibility(View.VISIBLE);
                ((WebAgentHolder) activity.mAgentWeb.webCreator).webView.loadUrl(activity.video_url);
            }
        }
    }
}
