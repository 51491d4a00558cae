/*
 * Handles clicks for two owners, chosen by constructor. Type 0 forwards to the emoticon adapter's
 * image handler with the dialog, image view and position it was built with. Type 1 opens an entry
 * from a list of maps through an Intent. The Object fields hold whatever values the chosen
 * constructor stored, and onClick casts them back by type.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.fragment.Home1Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class DialogActionListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    /**
     * For type 1, dialog holds an item holder and view holds the ArrayList, not a dialog and an
     * image view.
     */
    public final Object dialog;
    public final Object view;
    public final int position;

    public DialogActionListener(EmoticonActivity.Recyclerview1Adapter adapter, AlertDialog dialog, ImageView imageview, int position) {
        type = 0;
        owner = adapter;
        this.dialog = dialog;
        view = imageview;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                // this.view is the stored image view; the bare view is the clicked one, passed
                // last.
                EmoticonActivity.Recyclerview1Adapter.onImageClick((EmoticonActivity.Recyclerview1Adapter) owner, (AlertDialog) dialog, (ImageView) this.view, position, view);
                return;
            default: {

                Home1Fragment.Home1Handler fragmentaction = (Home1Fragment.Home1Handler) owner;
                Object itemholder = dialog;
                ArrayList arraylist = (ArrayList) this.view;
                int position = this.position;


                Objects.requireNonNull(fragmentaction);

                // If the holder's text is empty, nothing is opened and the click does nothing.
                if (((Home1Fragment.ItemHolder) itemholder).text.length() != 0) {

                    // Reads one value from the map at position and parses it as a Uri. If the key
                    // is absent, toString throws NullPointerException; a position past the list
                    // end throws IndexOutOfBoundsException.
                    Uri uri = Uri.parse(((HashMap) arraylist.get(position)).get(StringDecoder.decode("hNTPiOvBjP3enPHp")).toString());

                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRzcnPDs="));
                    intent.setData(uri);
                    // The activity starts through the handler's fragment, so that fragment has to
                    // be attached when the click arrives.
                    fragmentaction.fragment.startActivity(intent);

                }
                return;
            }
        }
    }

    public DialogActionListener(Home1Fragment.Home1Handler home1handler, Object holder, ArrayList list, int position) {
        type = 1;
        owner = home1handler;
        dialog = holder;
        view = list;
        this.position = position;
    }
}
