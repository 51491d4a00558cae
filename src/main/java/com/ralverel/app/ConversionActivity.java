/*
 * Keeps four fields (binary, octal, decimal and hexadecimal) in step. Each field's watcher calls
 * convertFrom with its index, which validates the typed text in that field's base and writes its
 * value in the other three bases. The updating flag is shared by all four watchers and is true
 * while convertFrom writes, so the code's own setText calls start no further conversions.
 * Conversion goes through BigInteger, so numbers of any length are handled and a leading minus
 * sign is kept.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigInteger;
import java.util.Locale;

import app.listeners.ToolClickListener;

import statusbar.StatusBarConfigurator;

/**
 * Number bases: typing a number into the binary, octal, decimal or hexadecimal field fills the
 * other three as it is typed.
 */
public class ConversionActivity extends AppCompatActivity {

    /** The base of each field, in field order. */
    public static final int[] RADIXES = {2, 8, 10, 16};

    /**
     * ButterKnife.bind fills these through ConversionActivity_ViewBinding, so they are null until
     * onCreate binds them.
     */
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout1) public TextInputLayout textInputLayout1;
    @BindView(R.id.textInputLayout2) public TextInputLayout textInputLayout2;
    @BindView(R.id.textInputLayout3) public TextInputLayout textInputLayout3;
    @BindView(R.id.textInputLayout4) public TextInputLayout textInputLayout4;
    @BindView(R.id.textInputEditText1) public TextInputEditText textInputEditText1;
    @BindView(R.id.textInputEditText2) public TextInputEditText textInputEditText2;
    @BindView(R.id.textInputEditText3) public TextInputEditText textInputEditText3;
    @BindView(R.id.textInputEditText4) public TextInputEditText textInputEditText4;

    private TextInputLayout[] layouts;
    private TextInputEditText[] fields;
    /** True while this screen writes the other fields, so that their watchers do not answer. */
    private boolean updating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        // Must follow setContentView, since binding looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.进制转换));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));

        // Index i in layouts, fields and RADIXES describes the same field, so the order here must
        // match RADIXES.
        layouts = new TextInputLayout[]{textInputLayout1, textInputLayout2, textInputLayout3, textInputLayout4};
        fields = new TextInputEditText[]{textInputEditText1, textInputEditText2, textInputEditText3, textInputEditText4};
        for (int i = 0; i < fields.length; i++) {
            // Copied to a final local so that each watcher keeps its own field index.
            final int index = i;
            fields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setText on another field fires that field's watcher at once. Without this
                    // check, each write would convert back again and overwrite the field being
                    // typed in.
                    if (!updating) {
                        convertFrom(index);
                    }
                }
            });
        }
    }

    /** The number written in the given base, in the other base; null when it is not such a number. */
    public static String convert(String number, int fromRadix, int toRadix) {
        try {
            // BigInteger accepts an optional leading sign followed by digits of the given base.
            // toString writes lowercase letters, so upper-casing with Locale.ROOT turns "255" from
            // base 10 into "FF" in base 16, "377" in base 8 and "11111111" in base 2.
            return new BigInteger(number.trim(), fromRadix).toString(toRadix).toUpperCase(Locale.ROOT);
        } catch (NumberFormatException e) {
            // Empty text, a lone sign, or a digit outside the base (such as "12" in base 2) ends
            // here.
            return null;
        }
    }

    private void convertFrom(int index) {
        String text = fields[index].getText().toString().trim();
        updating = true;
        for (TextInputLayout layout : layouts) {
            // Clears any earlier error on every field before the new text is judged.
            layout.setErrorEnabled(false);
        }
        // Emptying a field empties the others instead of showing an error.
        if (text.isEmpty()) {
            for (int i = 0; i < fields.length; i++) {
                if (i != index) {
                    fields[i].setText("");
                }
            }
        } else {
            // Converting to the same base only checks that the text parses. On failure, the other
            // fields keep their last values.
            String check = convert(text, RADIXES[index], RADIXES[index]);
            if (check == null) {
                layouts[index].setError(getString(R.string.转换失败));
                layouts[index].setErrorEnabled(true);
            } else {
                for (int i = 0; i < fields.length; i++) {
                    if (i != index) {
                        // The text parsed above, so convert cannot return null here.
                        fields[i].setText(convert(text, RADIXES[index], RADIXES[i]));
                    }
                }
            }
        }
        updating = false;
    }

    // Entry point used by the click listener classes
    public static void goBack(ConversionActivity activity, View view) {
        activity.onBackPressed();
    }
}
