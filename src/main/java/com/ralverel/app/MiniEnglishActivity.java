/*
 * Converts the English letters of the entered text into small capitals or raised letters and lets
 * the user copy the result. ButterKnife fills the view fields. The click listener classes reach
 * the activity through the static methods at the bottom. convertText checks the input, reveals the
 * result card and writes the converted text. copyResult puts whatever the result view holds on the
 * clipboard and shows a success message. The text watcher clears the input error as soon as the
 * user edits again.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickRouter;
import app.listeners.DialogHelper;
import app.listeners.MiniEnglishClickListener;
import app.listeners.TextInputUtils;
import app.listeners.ToolClickListener;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * Mini English: turns the English letters of a text into small capitals or into raised (superscript)
 * letters; the result can be copied.
 */
public class MiniEnglishActivity extends AppCompatActivity {

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.button2) public MaterialButton button2;
    @BindView(R.id.textView) public AutoCompleteTextView textView;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.copy) public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_english);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.英文转小字母));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new MiniEnglishClickListener(this, 0));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error set by convertText on the next edit.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        button1.setOnClickListener(new ActivityClickRouter(this));
        button2.setOnClickListener(new ToolClickListener(this));
        copy.setOnClickListener(new MiniEnglishClickListener(this, 1));
    }

    /** The small capitals and the raised (superscript) letters of a to z (no small capital x; look-alikes for q). */
    public static final String SMALL_CAPITALS = "\u1D00\u0299\u1D04\u1D05\u1D07\uA730\u0262\u029C\u026A\u1D0A\u1D0B\u029F\u1D0D"
            + "\u0274\u1D0F\u1D18\u01EB\u0280\uA731\u1D1B\u1D1C\u1D20\u1D21x\u028F\u1D22";
    /**
     * Both tables must hold exactly 26 single chars in a-to-z order, because replaceLetters
     * indexes them with letter - 'a'.
     */
    public static final String RAISED_LETTERS = "\u1D43\u1D47\u1D9C\u1D48\u1D49\u1DA0\u1D4D\u02B0\u2071\u02B2\u1D4F\u02E1\u1D50"
            + "\u207F\u1D52\u1D56\u146B\u02B3\u02E2\u1D57\u1D58\u1D5B\u02B7\u02E3\u02B8\u1DBB";

    /** Replaces each English letter, of either case, by its form in the table. */
    private static String replaceLetters(String text, String table) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Lowercasing first maps both cases to the same entry, so the output does not keep the
            // case. A non-ASCII letter such as 'À' becomes 'à', which is outside a..z, so the
            // original character is kept.
            char letter = Character.toLowerCase(c);
            // For example, in "Hi 5" the 'H' becomes 'h' and takes table index 7, the 'i' takes
            // index 8, and the space and '5' pass through unchanged.
            builder.append(letter >= 'a' && letter <= 'z' ? table.charAt(letter - 'a') : c);
        }
        return builder.toString();
    }

    private static String smallCapitals(String text) {
        return replaceLetters(text, SMALL_CAPITALS);
    }

    private static String raisedLetters(String text) {
        return replaceLetters(text, RAISED_LETTERS);
    }

    private void convertText(boolean raised) {
        // With empty input the error is shown and the previous result stays as it was.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        // Begun before the card turns visible, so the card appearing is animated.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        String text = textInputEditText.getText().toString();
        textView.setText(raised ? raisedLetters(text) : smallCapitals(text));
    }

    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the current result text, with the screen title as the clip label; before any
        // conversion that is whatever the view already holds.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.英文转小字母), textView.getText().toString()));
        MessageBuilder builder = DialogHelper.createDialog(this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
        // The success colour overrides the message's default background before it is shown.
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }

    // Entry points used by the click listener classes. onViewClick serves the toolbar's back
    // button (MiniEnglishClickListener 0) and button1 (ActivityClickRouter).
    public static void onViewClick(MiniEnglishActivity activity, View view) {
        // Any view other than button1, including the toolbar's back button, leads back.
        if (view.getId() == R.id.button1) {
            activity.convertText(false);
        } else {
            activity.onBackPressed();
        }
    }

    public static void convertToRaisedLetters(MiniEnglishActivity activity, View view) {
        activity.convertText(true);
    }

    public static void copyResult(MiniEnglishActivity activity, View view) {
        activity.copyResult(view);
    }
}
