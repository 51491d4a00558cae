/*
 * A screen holding only a toolbar, set as the action bar with an up arrow and a title from
 * StringDecryptor. The arrow's clicks reach onButtonClick, which calls onBackPressed.
 */
package com.ralverel.app.dome;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.zyl.lyzyl.R;

import app.listeners.ActivityClickListener3;
import app.listeners.StringDecryptor;

/** A bare screen: a title bar whose back arrow closes it (ActivityClickListener3 kind 18). */
public class DomeActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dome);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(StringDecryptor.decrypt(""));
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener3(this));
    }

    public static void onButtonClick(DomeActivity activity, View view) {
        activity.goBack(view);
    }

    private void goBack(View view) {
        // onBackPressed is used instead of finish(), so the arrow goes through the normal back
        // handling.
        onBackPressed();
    }
}
