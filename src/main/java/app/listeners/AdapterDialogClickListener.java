/*
 * Handles a dialog button press for two list item contexts, chosen by the constructor used. Kind 0
 * hands the press to a static handler on AppActivity's adapter. Kind 1 starts PlayerActivity for
 * the item at the stored position. The target and data fields are stored as Object and cast back
 * in onClick, so each constructor fixes the types that the matching branch expects.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ralverel.app.AppActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.VideoDetailsItemHolder;

import java.util.HashMap;
import java.util.Objects;

public final class AdapterDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object data;

    public AdapterDialogClickListener(AppActivity.Recyclerview1Adapter adapter, int position, View view) {
        this.kind = 0;
        this.target = adapter;
        this.position = position;
        this.data = view;
    }

    public AdapterDialogClickListener(VideoDetailsItemHolder holder, HashMap map, int position) {
        this.kind = 1;
        this.target = holder;
        this.data = map;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        switch (kind) {
            case 0:
                AppActivity.Recyclerview1Adapter.onItemDialogClick((AppActivity.Recyclerview1Adapter) target, position, (View) data, dialogInterface, index);
                break;
            default:
                VideoDetailsItemHolder holder = (VideoDetailsItemHolder) target;
                HashMap map = (HashMap) data;
                int itemIndex = position;
                Objects.requireNonNull(holder);
                Intent intent = new Intent();
                intent.putExtra(StringDecryptor.decrypt(""), String.valueOf(map.get(StringDecryptor.decrypt(""))));
                // The second extra joins a string extra from the activity's own launch intent with
                // a value from the adapter row at itemIndex, so the row list must still hold that
                // position when the button is pressed.
                intent.putExtra(StringDecryptor.decrypt(""), holder.adapter.activity.getIntent().getStringExtra(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + ((String) holder.adapter._data.get(itemIndex).get(StringDecryptor.decrypt(""))));
                intent.putExtra(StringDecryptor.decrypt(""), false);
                intent.setClass(holder.adapter.activity, PlayerActivity.class);
                holder.adapter.activity.startActivity(intent);
        }
    }
}
