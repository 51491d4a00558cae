/*
 * Converts typed text to Morse code and back on screen. A static initializer fills MorseRecorder's
 * two maps once, when the class loads, by passing each supported character to
 * MorseCodeUtil.appendMorseChar; encode and decode only read those maps after that. onCreate binds
 * the views and sets up the toolbar. It gives the two buttons MorseCodeClickListener with modes 0
 * and 1 and the copy card ToolClickListener, and those listener classes reach this activity
 * through the static entry points at the end. showResult checks the input, reveals the result card
 * and writes the converted text, and copyResult puts that text on the clipboard.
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

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.listeners.ActivityClickListener;
import app.listeners.DialogHelper;
import app.listeners.MorseCodeClickListener;
import app.listeners.MorseCodeUtil;
import app.listeners.TextInputUtils;
import app.listeners.ToolClickListener;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * Morse code: text to Morse code (letters apart by a space, words by " / ") and back, through the
 * hidden code table that MorseCodeUtil fills.
 * The result can be copied.
 */
public class MorseCodeActivity extends AppCompatActivity {

    /** The characters of the international Morse code. */
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";

    static {
        // Each character's code is a hidden string, which MorseCodeUtil decodes before recording it.
        for (int i = 0; i < CHARACTERS.length(); i++) {
            MorseCodeUtil.appendMorseChar("", CHARACTERS.charAt(i), CHARACTERS.charAt(i));
        }
    }

    /** The table both ways, filled through {@link MorseCodeUtil#appendMorseChar}. */
    public static class MorseRecorder {
        /**
         * Maps a character to its code. encode looks up a char, which is autoboxed to Character.
         */
        static final Map<Character, String> CODE_OF = new HashMap<>();
        /**
         * Reverse of CODE_OF. decode looks up each space-separated code here.
         */
        static final Map<String, Character> CHARACTER_OF = new HashMap<>();

        /**
         * Writes both directions on every call. If the same character is recorded again, CODE_OF
         * gets the new code but its old code still maps back to it in CHARACTER_OF. If two
         * characters share a code, the code decodes to whichever was recorded last.
         */
        public static void record(Character c, String morse) {
            CODE_OF.put(c, morse);
            CHARACTER_OF.put(morse, c);
        }
    }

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
        setContentView(R.layout.activity_morse_code);
        // Must follow setContentView, since binding searches the inflated layout. It fills every
        // @BindView field, and those fields are null until then.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.摩斯电码));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error from showResult as soon as the user starts editing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The mode number selects the action inside the listener. These two buttons differ only in
        // that number.
        button1.setOnClickListener(new MorseCodeClickListener(this, 0));
        button2.setOnClickListener(new MorseCodeClickListener(this, 1));
        copy.setOnClickListener(new ToolClickListener(this));
    }

    /** Text to Morse code; a character without a code is kept as it is. */
    private static String encode(String text) {
        StringBuilder builder = new StringBuilder();
        // trim runs before split so that leading blanks do not yield an empty first word. Without
        // it, " ab" would split into "" and "AB", and the output would start with " / ".
        // Locale.ROOT keeps upper-casing independent of the device language. Blank-only text ends
        // as a single empty word and encodes to "".
        String[] words = text.trim().toUpperCase(Locale.ROOT).split("\\s+");
        for (int w = 0; w < words.length; w++) {
            if (w > 0) {
                builder.append(" / ");
            }
            String word = words[w];
            // Example: "sos help" becomes the codes of S, O and S joined by single spaces, then "
            // / ", then the codes of H, E, L and P joined by spaces.
            for (int i = 0; i < word.length(); i++) {
                if (i > 0) {
                    builder.append(' ');
                }
                String code = MorseRecorder.CODE_OF.get(word.charAt(i));
                // A character outside the table, such as 'É', is written unchanged. It is not a
                // key in CHARACTER_OF, so decode also passes it through as it is.
                builder.append(code != null ? code : String.valueOf(word.charAt(i)));
            }
        }
        return builder.toString();
    }

    /** Morse code to text; "/" parts words, and a code that stands for nothing is kept as it is. */
    private static String decode(String morse) {
        StringBuilder builder = new StringBuilder();
        // The pattern absorbs blanks around each slash, so "a / b" and "a/b" split alike. An empty
        // part between two slashes adds only an extra space to the output.
        String[] words = morse.trim().split("\\s*/\\s*");
        for (int w = 0; w < words.length; w++) {
            if (w > 0) {
                builder.append(' ');
            }
            // Codes inside a word are joined with no separator. An unknown code is copied as it is
            // and runs straight into its neighbours.
            for (String code : words[w].trim().split("\\s+")) {
                Character c = MorseRecorder.CHARACTER_OF.get(code);
                builder.append(c != null ? String.valueOf(c) : code);
            }
        }
        return builder.toString();
    }

    private void showResult(boolean encode) {
        // On empty input, only the error is shown. The result card and its text are left as they
        // were.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        // Must come before the visibility change, so that the card's appearance is animated.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        String text = textInputEditText.getText().toString();
        // The same field feeds both directions. The flag decides whether the text is read as plain
        // text or as Morse code.
        textView.setText(encode ? encode(text) : decode(text));
    }

    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever textView currently shows, with the tool's title as the clip label.
        // Before any conversion, that is the text the layout gave it.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.摩斯电码), textView.getText().toString()));
        MessageBuilder builder = DialogHelper.createDialog(this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }

    // Entry points used by the click listener classes
    public static void onEncodeClick(MorseCodeActivity activity, View view) {
        // true selects encode in showResult.
        activity.showResult(true);
    }

    /**
     * Passing false to showResult makes it run decode on the input.
     */
    public static void onDecodeClick(MorseCodeActivity activity, View view) {
        activity.showResult(false);
    }

    public static void goBack(MorseCodeActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Static overload that forwards to the private instance method of the same name.
     */
    public static void copyResult(MorseCodeActivity activity, View view) {
        activity.copyResult(view);
    }
}
