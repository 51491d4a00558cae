package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class DateCalculatorActivity_ViewBinding implements Unbinder {
    @UiThread
    public DateCalculatorActivity_ViewBinding(DateCalculatorActivity DateCalculatorActivity, View view) {
        DateCalculatorActivity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        DateCalculatorActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        DateCalculatorActivity.cardView1 = Utils.findRequiredViewAsType(view, R.id.cardview1, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.cardView2 = Utils.findRequiredViewAsType(view, R.id.cardview2, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.textView1 = Utils.findRequiredViewAsType(view, R.id.textview1, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.textView2 = Utils.findRequiredViewAsType(view, R.id.textview2, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.textView3 = Utils.findRequiredViewAsType(view, R.id.textview3, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.cardView3 = Utils.findRequiredViewAsType(view, R.id.cardview3, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.cardView4 = Utils.findRequiredViewAsType(view, R.id.cardview4, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.textView4 = Utils.findRequiredViewAsType(view, R.id.textview4, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.textView5 = Utils.findRequiredViewAsType(view, R.id.textview5, StringDecryptor.decrypt(""), EditText.class);
        DateCalculatorActivity.textView6 = Utils.findRequiredViewAsType(view, R.id.textview6, StringDecryptor.decrypt(""), TextView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
