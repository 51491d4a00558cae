/*
 * One click listener shared by four unrelated actions, chosen by the constructor overload, which
 * sets kind to 0, 1, 2 or 3. Three generic Object fields keep the constructor arguments; what each
 * holds depends on kind, and onClick casts them back to the types that overload took. Kinds 0 to 2
 * forward to static methods of DrawActivity, a MusicActivity adapter and QRCodeActivity. Kind 3 is
 * handled inline: it closes a dialog, puts text on the clipboard and confirms with a message.
 */
package app.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.QRCodeActivity;

import message.MessageBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the activity, the adapter or the Context, depending on kind.
     */
    public final Object owner;
    /**
     * Holds an AlertDialog for kinds 0, 2 and 3, or the first TextView for kind 1.
     */
    public final Object dialogOrView;
    /**
     * Holds the seek bar, the second TextView, the ImageView or the String text, one per kind in
     * order.
     */
    public final Object payload;

    public MultiActionClickListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.kind = 0;
        this.owner = activity;
        this.dialogOrView = dialog;
        this.payload = seekBar;
    }

    public MultiActionClickListener(MusicActivity.Recyclerview1Adapter adapter, TextView firstView, TextView secondView) {
        this.kind = 1;
        this.owner = adapter;
        this.dialogOrView = firstView;
        this.payload = secondView;
    }

    public MultiActionClickListener(QRCodeActivity activity, AlertDialog dialog, ImageView image) {
        this.kind = 2;
        this.owner = activity;
        this.dialogOrView = dialog;
        this.payload = image;
    }

    /**
     * Takes the dialog first and the context second, the reverse of the other overloads'
     * owner-first order. It still stores the context in owner, so the casts in the default branch
     * line up.
     */
    public MultiActionClickListener(AlertDialog dialog, Context context, String text) {
        this.kind = 3;
        this.dialogOrView = dialog;
        this.owner = context;
        this.payload = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrawActivity.applyPenSize((DrawActivity) this.owner, (AlertDialog) this.dialogOrView, (DiscreteSeekBar) this.payload, view);
                return;
            case 1:
                MusicActivity.Recyclerview1Adapter.forwardDownloadClick((MusicActivity.Recyclerview1Adapter) this.owner, (TextView) this.dialogOrView, (TextView) this.payload, view);
                return;
            case 2:
                QRCodeActivity.onSaveQrClicked((QRCodeActivity) this.owner, (AlertDialog) this.dialogOrView, (ImageView) this.payload, view);
                return;
            // Every kind other than 0, 1 and 2 falls here. The constructors produce only 3, so the
            // casts to AlertDialog, Context and String hold.
            default:
                AlertDialog alertDialog = (AlertDialog) this.dialogOrView;
                Context context = (Context) this.owner;
                String textContent = (String) this.payload;
                
                // The dialog closes before the copy, so it is already gone even if a later step
                // throws.
                alertDialog.dismiss();
                // One decrypted string serves both as the system service name here and as the clip
                // label below. getSystemService returns null for a name it does not know, and
                // setPrimaryClip would then throw a NullPointerException.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt("DwUIHhsDCBMK"));
                ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt("DwUIHhsDCBMK"), textContent);
                clipboard.setPrimaryClip(clip);
                // MessageBuilder.create takes an Activity, so owner must be an Activity, not just
                // any Context, or this cast throws a ClassCastException.
                MessageBuilder builder = MessageBuilder.create((Activity) context);
                builder.setTitle(R.string.复制成功);
                builder.setMessage(R.string.已成功将内容复制到剪切板);
                // The background colour is read from the success colour resource through the
                // context's resources each time the button is clicked.
                builder.setBackgroundColor(context.getResources().getColor(R.color.success));
                builder.show();
                return;
        }
    }
}
