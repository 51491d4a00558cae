/*
 * Decorates text with a Unicode combining mark after each character, or strips such marks again,
 * and lets the user copy the result. STYLE_NAMES and STYLE_MARKS are parallel arrays: the
 * drop-down offers the names, and generateText turns the chosen name back into an index with
 * styleIndex to pick the mark. Both generateText and restoreText first pass checkText.
 * generateText removes any existing marks before adding the new one, so its output never carries
 * two styles. The toolbar, both buttons and the copy card reach these private methods through
 * listener objects.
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
import android.widget.ArrayAdapter;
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener4;
import app.listeners.DialogHelper;
import app.listeners.SpecialTextClickListener;
import app.listeners.TextInputUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * Special text: puts a combining mark (strike-through, underline, circle, …) after every character
 * of the text, or takes those marks off again; the result can be copied.
 */
public class SpecialTextActivity extends AppCompatActivity {

    /** The styles offered in the drop-down, and the combining mark each one puts after a character. */
    public static final int[] STYLE_NAMES = {R.string.删除线, R.string.下划线, R.string.双下划线, R.string.上划线,
            R.string.斜线, R.string.波浪线, R.string.圆圈, R.string.方框};
    /**
     * Same order as STYLE_NAMES, index for index. Each mark is a single UTF-16 char, which
     * removeMarks relies on by comparing only charAt(0).
     */
    public static final String[] STYLE_MARKS = {"\u0336", "\u0332", "\u0333", "\u0305",
            "\u0338", "\u0334", "\u20DD", "\u20DE"};

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout1) public TextInputLayout textInputLayout1;
    @BindView(R.id.textInputEditText1) public MaterialAutoCompleteTextView textInputEditText1;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.button2) public MaterialButton button2;
    @BindView(R.id.textView) public AutoCompleteTextView textView;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.copy) public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_text);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.特殊文字生成));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar and the copy card share one listener class, told apart by the second
        // argument.
        toolbar.setNavigationOnClickListener(new SpecialTextClickListener(this, 0));

        // Resolves the names in the current locale; styleIndex compares against the same strings,
        // so the drop-down text and the lookup agree.
        String[] styles = new String[STYLE_NAMES.length];
        for (int i = 0; i < styles.length; i++) {
            styles[i] = getString(STYLE_NAMES[i]);
        }
        textInputEditText1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, styles));
        // Each field gets its own watcher, so an edit clears only that field's error; picking a
        // drop-down entry changes the text and so clears a style error too.
        textInputEditText.addTextChangedListener(new ErrorClearingWatcher(textInputLayout));
        textInputEditText1.addTextChangedListener(new ErrorClearingWatcher(textInputLayout1));
        button1.setOnClickListener(new ActivityClickListener4(this));
        button2.setOnClickListener(new ActivityClickListener2(this));
        copy.setOnClickListener(new SpecialTextClickListener(this, 1));
    }

    /** Clears its field's error as soon as the text changes. */
    private static final class ErrorClearingWatcher implements TextWatcher {
        private final TextInputLayout layout;

        ErrorClearingWatcher(TextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            layout.setErrorEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private boolean checkText() {
        // Shared by generateText and restoreText. On empty text it marks the field and returns
        // false, so neither method touches the card.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
            return false;
        }
        return true;
    }

    private void generateText(View view) {
        if (!checkText()) {
            return;
        }
        // The style field holds the display text of the chosen entry; text that equals no name,
        // including an empty field, gives -1.
        int style = styleIndex(textInputEditText1.getText().toString());
        if (style < 0) {
            textInputLayout1.setError(getString(R.string.请选择样式));
            textInputLayout1.setErrorEnabled(true);
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(addMark(removeMarks(textInputEditText.getText().toString()), STYLE_MARKS[style]));
    }

    private void restoreText(View view) {
        if (!checkText()) {
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        // Only the marks in STYLE_MARKS are removed; any other combining characters stay in place.
        textView.setText(removeMarks(textInputEditText.getText().toString()));
    }

    private int styleIndex(String name) {
        for (int i = 0; i < STYLE_NAMES.length; i++) {
            // A linear search over the eight names, calling getString on each pass instead of
            // caching the strings.
            if (getString(STYLE_NAMES[i]).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Puts the mark after every character but line breaks (a surrogate pair counts as one character). */
    public static String addMark(String text, String mark) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            builder.appendCodePoint(codePoint);
            // Line break characters get no mark; the first character of the next line still gets
            // its own.
            if (codePoint != '\n' && codePoint != '\r') {
                builder.append(mark);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    /** Takes every mark of {@link #STYLE_MARKS} out of the text. */
    public static String removeMarks(String text) {
        StringBuilder builder = new StringBuilder();
        // Works char by char: every mark is a single BMP char and no surrogate half equals one, so
        // surrogate pairs pass through intact.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean mark = false;
            for (String m : STYLE_MARKS) {
                if (m.charAt(0) == c) {
                    mark = true;
                    break;
                }
            }
            if (!mark) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the result view shows, with the tool title as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.特殊文字生成), textView.getText().toString()));
        MessageBuilder builder = DialogHelper.createDialog(this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }

    // Entry points used by the click listener classes
    public static void onBackClick(SpecialTextActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void onCopyClick(SpecialTextActivity activity, View view) {
        activity.copyResult(view);
    }

    public static void onGenerateClick(SpecialTextActivity activity, View view) {
        activity.generateText(view);
    }

    public static void onRestoreClick(SpecialTextActivity activity, View view) {
        activity.restoreText(view);
    }
}
