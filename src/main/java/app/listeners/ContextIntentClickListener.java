/*
 * Handles a view click in one of two ways, fixed by the constructor used. Kind 0 passes the click
 * to MainActivity.closeDialog with the stored dialog. Kind 1 reads a string from the stored map,
 * appends it to a prefix, and starts an activity for the resulting URI.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.MainActivity;

import java.util.HashMap;

public final class ContextIntentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ContextIntentClickListener(MainActivity activity, AlertDialog dialog) {
        this.kind = 0;
        this.owner = activity;
        this.data = dialog;
    }

    public ContextIntentClickListener(Context context, HashMap map) {
        this.kind = 1;
        this.owner = context;
        this.data = map;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.closeDialog((MainActivity) owner, (AlertDialog) data, view);
                break;
            default:
                Context context = (Context) owner;
                String source = (String) ((HashMap) data).get(StringDecryptor.decrypt(""));
                Intent intent = new Intent();
                intent.setData(Uri.parse(StringDecryptor.decrypt("") + source));
                // Any exception from startActivity is caught and dropped, such as when no
                // installed activity handles the URI, so the click then does nothing.
                try {
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
        }
    }
}
