/*
 * Copies the views of a bound LuckyWheelActivity layout into the activity's public fields, one
 * lookup per @BindView id. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, and its message names the field through the string passed with it. unbind() changes
 * nothing, so the fields keep their views afterwards.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zyl.lyzyl.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.widget.LuckPanLayout;
import com.ralverel.app.widget.RotatePan;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
    @UiThread
    public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target, View source) {
        // Every lookup searches the source view given by the caller, normally the activity's
        // content view, so the layout must contain all eight ids.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The layout id is spelled luckpan while the field is luckPan; the lookup goes by the id.
        target.luckPan = Utils.findRequiredViewAsType(source, R.id.luckpan, "field 'luckPan'", LuckPanLayout.class);
        target.rotatePan = Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'rotatePan'", RotatePan.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
