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
 * letters; every other character stays as it is. The result can be copied.
 */
public class MiniEnglishActivity extends AppCompatActivity {

    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    /** Small capital of each letter of {@link #LETTERS} (x has none and stays x). */
    public static final String SMALL_CAPS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";
    /** Superscript of each letter of {@link #LETTERS} (q has none and stays q). */
    public static final String SUPERSCRIPTS = "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖqʳˢᵗᵘᵛʷˣʸᶻ";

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

    /** Replaces each letter (either case) by the character at its place in the table. */
    public static String convert(String text, String table) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int index = LETTERS.indexOf(Character.toLowerCase(c));
            builder.append(index >= 0 ? table.charAt(index) : c);
        }
        return builder.toString();
    }

    private void convertText(String table) {
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(convert(textInputEditText.getText().toString(), table));
    }

    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.英文转小字母), textView.getText().toString()));
        MessageBuilder builder = DialogHelper.createDialog(this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }

    // Entry points used by the click listener classes. onViewClick serves the toolbar's back
    // button (MiniEnglishClickListener 0) and button1 (ActivityClickRouter).
    public static void onViewClick(MiniEnglishActivity activity, View view) {
        if (view.getId() == R.id.button1) {
            activity.convertText(SMALL_CAPS);
        } else {
            activity.onBackPressed();
        }
    }

    public static void handleClick(MiniEnglishActivity activity, View view) {
        activity.convertText(SUPERSCRIPTS);
    }

    public static void onButtonClick(MiniEnglishActivity activity, View view) {
        activity.copyResult(view);
    }
}
