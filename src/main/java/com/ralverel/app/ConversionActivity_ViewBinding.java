/*
 * Binds each view field of a ConversionActivity to the view with the same id under source.
 * ButterKnife.bind(activity) constructs it once the content view is set.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zyl.lyzyl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConversionActivity_ViewBinding implements Unbinder {
    @UiThread
    public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is missing under source or the view is not of the given class. So every one
        // of these ids must exist in the layout.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout1 = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout1'", TextInputLayout.class);
        target.textInputLayout2 = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
        target.textInputLayout3 = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'textInputLayout3'", TextInputLayout.class);
        target.textInputLayout4 = Utils.findRequiredViewAsType(source, R.id.textInputLayout4, "field 'textInputLayout4'", TextInputLayout.class);
        target.textInputEditText1 = Utils.findRequiredViewAsType(source, R.id.textInputEditText1, "field 'textInputEditText1'", TextInputEditText.class);
        target.textInputEditText2 = Utils.findRequiredViewAsType(source, R.id.textInputEditText2, "field 'textInputEditText2'", TextInputEditText.class);
        target.textInputEditText3 = Utils.findRequiredViewAsType(source, R.id.textInputEditText3, "field 'textInputEditText3'", TextInputEditText.class);
        target.textInputEditText4 = Utils.findRequiredViewAsType(source, R.id.textInputEditText4, "field 'textInputEditText4'", TextInputEditText.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
