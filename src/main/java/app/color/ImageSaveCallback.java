/*
 * Reacts to a start signal by hiding the progress bar, closing the dialog and asking the media
 * scanner to index one file, whose path is the FileUtils root plus rImgPath plus the text now in
 * the edit field. When the scan finishes, the lambda broadcasts the scanned uri and shows a
 * success message colored with R.color.success. onResult is empty, so onStart does all the work.
 */
package app.color;

import app.download.ResultListener;
import app.download.Token;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.google.android.material.textfield.TextInputEditText;

import app.listeners.ToastColorHelper;
import app.listeners.StringDecryptor;
import app.listeners.ToolbarTitleUtil;
import message.MessageBuilder;

public class ImageSaveCallback implements ResultListener {
    public final ProgressBar jdt;
    public final AlertDialog BDialog;
    public final Context context;
    public final String rImgPath;
    public final TextInputEditText textInputEditText;

    /**
     * The context must be an Activity, because onStart casts it for the scan, the broadcast and
     * the message; any other Context throws ClassCastException there.
     */
    public ImageSaveCallback(ProgressBar jdt, AlertDialog BDialog, Context context, String rImgPath, TextInputEditText textInputEditText) {
        this.jdt = jdt;
        this.BDialog = BDialog;
        this.context = context;
        this.rImgPath = rImgPath;
        this.textInputEditText = textInputEditText;
    }

    @Override
    public void onStart() {
        // Both UI changes happen before the scan is requested, so the dialog closes even if the
        // scan callback never arrives.
        jdt.setVisibility(View.GONE);
        BDialog.dismiss();
        // 更新媒体库
        MediaScannerConnection.scanFile((Activity) context, new String[]{FileUtils.getRootPath().concat(rImgPath) + textInputEditText.getText()}, null,
                (path, uri) -> {
                    // This runs on the scan callback, so the uri set as data is the one the media
                    // scanner reports for the path.
                    Intent mediaScanIntent = new Intent(StringDecryptor.decrypt("")); // 广播Action
                    mediaScanIntent.setData(uri);
                    ((Activity) context).sendBroadcast(mediaScanIntent);
                    MessageBuilder success=MessageBuilder.from((Activity) context);
                    // The message is the title text, then the "saved to" string, rImgPath and the
                    // field text, the same pieces used for the scan path except the root path.
                    success.setMessage(ToolbarTitleUtil.applyTitleResource(success,R.string.保存成功).append(context.getString(R.string.已保存到)).append(rImgPath).append((Object) textInputEditText.getText()).toString());
                    ToastColorHelper.applySnackbarColor(context,R.color.success,success);
                });
    }

    @Override
    public void onResult(Token token) {

    }
}
