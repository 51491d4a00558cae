/*
 * Assigns the seven views that WebCodeActivity declares with @BindView, looking each up by id in
 * the source view and checking its class. ButterKnife.bind in the activity's onCreate leads here,
 * and all the fields that onCreate then uses are set before it configures the toolbar and the
 * button. unbind does nothing, so the fields keep their views after it is called.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class WebCodeActivity_ViewBinding implements Unbinder {
	@UiThread
	public WebCodeActivity_ViewBinding(WebCodeActivity target, View source) {
		// Each lookup throws if its id is absent from the layout or the view has a different
		// class. A layout lacking any of these seven ids therefore fails at bind time, not later
		// with a null field.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
		target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
		target.textView = Utils.findRequiredViewAsType(source, R.id.textView, StringDecryptor.decrypt(""), TextView.class);
		target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, StringDecryptor.decrypt(""), CollapsingToolbarLayout.class);
		// fab must be set here, because onCreate attaches its click listener right after binding
		// and never looks the button up itself.
		target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {

	}
}
