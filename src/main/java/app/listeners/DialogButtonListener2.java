/*
 * Reads the episode link from the shared map when a dialog button is clicked. By kind, it either
 * hands the link to an ACTION_VIEW intent, so the system picks the app that opens it, or puts it
 * on the clipboard and shows a success message in the app's success colour.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zyl.lyzyl.R;

import com.ralverel.app.VideoDetailsActivity;
import com.ralverel.app.VideoDetailsItemHolder;

import java.util.HashMap;

import message.MessageBuilder;

/**
 * The other two buttons of VideoDetailsActivity's direct-link dialog: kind 0 opens the episode's
 * link in the browser, kind 1 copies it to the clipboard.
 */
public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final VideoDetailsItemHolder holder;
    public final HashMap map;

    public DialogButtonListener2(VideoDetailsItemHolder holder, HashMap map, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.map = map;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // The activity, reached through the holder's adapter, serves as the Context for the
        // intent, the clipboard service and the message.
        VideoDetailsActivity activity = holder.adapter.activity;
        // String.valueOf turns a missing map entry into the text "null" instead of a null
        // reference.
        String link = String.valueOf(map.get(StringDecryptor.decrypt("")));
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                break;
            // Any kind other than 0 lands here, not just 1.
            default:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), link));
                MessageBuilder message = MessageBuilder.create(activity);
                message.setTitle(R.string.复制成功);
                message.setText(R.string.链接已成功复制到剪切板);
                message.setBackgroundColor(activity.getResources().getColor(R.color.success));
                message.show();
        }
    }
}
