package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class DateCalculatorActivity_ViewBinding implements Unbinder {
    @UiThread
    public DateCalculatorActivity_ViewBinding(DateCalculatorActivity DateCalculatorActivity, View view) {
        DateCalculatorActivity.root = ViewFinder.find(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        DateCalculatorActivity.toolbar = ViewFinder.find(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        DateCalculatorActivity.cardView1 = ViewFinder.find(view, R.id.cardview1, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.cardView2 = ViewFinder.find(view, R.id.cardview2, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.textView1 = ViewFinder.find(view, R.id.textview1, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.textView2 = ViewFinder.find(view, R.id.textview2, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.textView3 = ViewFinder.find(view, R.id.textview3, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.cardView3 = ViewFinder.find(view, R.id.cardview3, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.cardView4 = ViewFinder.find(view, R.id.cardview4, StringDecryptor.decrypt(""), MaterialCardView.class);
        DateCalculatorActivity.textView4 = ViewFinder.find(view, R.id.textview4, StringDecryptor.decrypt(""), TextView.class);
        DateCalculatorActivity.textView5 = ViewFinder.find(view, R.id.textview5, StringDecryptor.decrypt(""), EditText.class);
        DateCalculatorActivity.textView6 = ViewFinder.find(view, R.id.textview6, StringDecryptor.decrypt(""), TextView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
