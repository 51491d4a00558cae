/*
 * Screen that RC4-encrypts or decrypts text with a user key and shows the result in an output
 * card. onCreate binds the views, styles the bars and toolbar, and attaches listeners that reach
 * the private handlers through the static on…Click methods. Encryption turns the text into bytes,
 * runs them through RC4.crypt and shows lowercase hex. Decryption parses hex input back into
 * bytes, runs the same crypt and decodes the result with a charset. Both handlers check the text
 * field first, then the key field, and flag only the first empty one.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.HiddenAndText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.DialogHelper;
import app.listeners.RC4ClickListener;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class RC4Activity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call; they are public so
     * RC4Activity_ViewBinding can assign them directly.
     */
    @BindView(R.id.button1)  public MaterialButton button1;
    @BindView(R.id.button2)  public MaterialButton button2;
    @BindView(R.id.card)     public MaterialCardView card;
    @BindView(R.id.copy)     public MaterialCardView copy;
    @BindView(R.id.root)     public ViewGroup root;
    @BindView(R.id.textInputEditText)  public TextInputEditText textInputEditText;
    @BindView(R.id.textInputEditText1) public TextInputEditText textInputEditText1;
    @BindView(R.id.textInputLayout)    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputLayout1)   public TextInputLayout textInputLayout1;
    @BindView(R.id.textView)           public AutoCompleteTextView textView;
    @BindView(R.id.toolbar)            public Toolbar toolbar;

    /**
     * The validation branches fall through to the final setErrorEnabled, while the success path
     * and the catch both return early. An exception therefore leaves the card visible with its
     * earlier text and shows no message.
     */
    private void encryptText(View view) {
        TextInputLayout errorLayout;
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            errorLayout = textInputLayout;
        } else if (TextInputUtils.isTextEmpty(textInputEditText1)) {
            textInputLayout1.setError(getString(R.string.请输入密钥));
            errorLayout = textInputLayout1;
        } else {
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
            try {
                AutoCompleteTextView outputView = textView;
                String text = textInputEditText.getText().toString();
                String key = textInputEditText1.getText().toString();
                String charsetName = StringDecryptor.decrypt("Kysq");
                String hex;
                if (text != null && key != null) {
                    byte[] encrypted;
                    // An empty charset name falls back to the platform default encoding of
                    // getBytes(); an unknown name throws UnsupportedEncodingException, which the
                    // catch below swallows.
                    if (charsetName.isEmpty()) {
                        encrypted = RC4.crypt(text.getBytes(), key);
                    } else {
                        encrypted = RC4.crypt(text.getBytes(charsetName), key);
                    }
                    // Hex-encode the ciphertext, two digits per byte
                    StringBuffer hexBuffer = new StringBuffer();
                    for (int i = 0; i < encrypted.length; i++) {
                        // Masking with 255 reads the signed byte as 0..255, so -1 gives ff rather
                        // than ffffffff; 10 gives a, which the length check pads to 0a.
                        String hexString = Integer.toHexString(encrypted[i] & 255);
                        if (hexString.length() < 2) {
                            hexBuffer.append(0);
                        }
                        hexBuffer.append(hexString);
                    }
                    hex = hexBuffer.toString();
                } else {
                    hex = null;
                }
                outputView.setText(hex);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Reached only from the two validation branches. The text field is checked first, so when
        // both fields are empty only textInputLayout is flagged.
        errorLayout.setErrorEnabled(true);
    }

    /**
     * Validates the fields exactly as encryptText does, but treats the text field as hex
     * ciphertext. Unlike encryption, a failure clears the output and flags the text field.
     */
    private void decryptText(View view) {
        TextInputLayout errorLayout;
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            errorLayout = textInputLayout;
        } else if (TextInputUtils.isTextEmpty(textInputEditText1)) {
            textInputLayout1.setError(getString(R.string.请输入密钥));
            errorLayout = textInputLayout1;
        } else {
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
            try {
                // The key and charset name match those encryptText uses, so hex produced there
                // decodes back to the original text when the same key is entered.
                textView.setText(RC4.RC4decode(
                    textInputEditText.getText().toString(),
                    textInputEditText1.getText().toString(),
                    StringDecryptor.decrypt("Kysq")));
                return;
            } catch (Exception e) {
                // e.g. not hex: the earlier result is cleared and the failure shown
                textView.setText("");
                textInputLayout.setError(getString(R.string.转换失败));
                textInputLayout.setErrorEnabled(true);
                return;
            }
        }
        errorLayout.setErrorEnabled(true);
    }

    /**
     * Copies whatever the output view holds, even if it is empty, then shows a success dialog. The
     * same decrypted string serves as both the service name and the clip label. The view's context
     * must be an Activity for the dialog cast.
     */
    private void copyText(View view) {
        ((ClipboardManager) view.getContext().getSystemService(StringDecryptor.decrypt("DwUIHhsDCBMK"))).setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt("DwUIHhsDCBMK"), textView.getText().toString()));
        MessageBuilder bd = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
        bd.setBackgroundColor(getResources().getColor(R.color.success));
        bd.show();
    }

    /**
     * Delegates to onBackPressed, so it behaves like the system back action.
     */
    private void navigateBack(View view) {
        onBackPressed();
    }

    // Entry points used by the click listener classes
    public static void onDecryptClick(RC4Activity activity, View view) {
        // These are static so listener classes in app.listeners can reach the private handlers
        // with only an activity reference.
        activity.decryptText(view);
    }

    public static void onEncryptClick(RC4Activity activity, View view) {
        activity.encryptText(view);
    }

    public static void onCopyClick(RC4Activity activity, View view) {
        activity.copyText(view);
    }

    public static void onBackClick(RC4Activity activity, View view) {
        activity.navigateBack(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout; every field use below depends on that bind.
        super.onCreate(bundle);
        setContentView(R.layout.activity_rc4);
        ButterKnife.bind(this);

        StatusBarConfigurator config = StatusBarConfigurator.of(this);
        config.setTransparent(true);
        config.setStatusBarColor(R.color.appbarColor);
        config.setNavigationBarColor(R.color.backgroundColor);
        config.setDarkFont(true);
        config.apply();

        toolbar.setTitle(getString(R.string.RC4加解密));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new RC4ClickListener(this, 0));
        // Editing either field clears that field's error flag, so a message left by a failed
        // action disappears on the next keystroke. Only beforeTextChanged does anything.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        textInputEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        button1.setOnClickListener(new ActivityClickListener3(this));
        button2.setOnClickListener(new ActivityClickListener2(this));
        copy.setOnClickListener(new RC4ClickListener(this, 1));
    }


    /**
     * Keeps no state between calls, since each crypt call builds a fresh 256-byte box. Because XOR
     * with the same keystream undoes itself, crypt serves for both encryption and decryption.
     */
    public static class RC4 {
        // RC4 key schedule followed by keystream XOR over the data
        public static byte[] crypt(byte[] data, String key) {
            // Key bytes use the platform default charset. The key-scheduling loop cycles keyIndex
            // over the key, so a 3-byte key feeds bytes 0,1,2,0,1,… into j. Each & 255 reads a
            // signed byte as 0..255 and keeps indexes inside the box.
            byte[] state;
            byte[] keyBytes = key.getBytes();
            byte[] box = new byte[256];
            int i = 0;
            int n = 0;
            while (n < 256) {
                box[n] = (byte) n;
                n++;
            }
            if (keyBytes.length == 0) {
                state = null;
            } else {
                int keyIndex = 0;
                int j = 0;
                for (int k = 0; k < 256; k++) {
                    j = ((box[k] & 255) + (keyBytes[keyIndex] & 255) + j) & 255;
                    byte tmp = box[k];
                    box[k] = box[j];
                    box[j] = tmp;
                    keyIndex = (keyIndex + 1) % keyBytes.length;
                }
                state = box;
            }
            // x advances by one and y by state[x], then the two entries swap. The entry at
            // (state[x]+state[y]) mod 256 is XORed with the input byte. Output length always
            // equals input length, and empty data gives an empty array.
            byte[] output = new byte[data.length];
            int x = 0;
            int y = 0;
            while (i < data.length) {
                x = (x + 1) & 255;
                y = (y + (state[x] & 255)) & 255;
                byte tmp = state[x];
                state[x] = state[y];
                state[y] = tmp;
                output[i] = (byte) (state[(((state[x] & 255) + (state[y] & 255)) & 255)] ^ data[i]);
                i++;
            }
            return output;
        }

        // Parses the hex input into bytes and decrypts them with the key
        public static String RC4decode(String hex, String key, String charsetName) throws UnsupportedEncodingException {
            // Returns null if hex or key is null. Each pair of characters becomes one byte: "ff"
            // parses to 255 and casts to -1. Non-hex characters make Integer.parseInt throw
            // NumberFormatException, which decryptText catches.
            byte[] encrypted;
            if (hex != null && key != null) {
                int length = hex.length();
                // Odd length, for example "abc": length rounds up to 4 and 2 bytes are allocated.
                // The loop then reads that many characters from the string rebuilt by
                // HiddenAndText.join.
                if (length % 2 == 1) {
                    length++;
                    encrypted = new byte[length / 2];
                    hex = HiddenAndText.join("XA==", new StringBuilder(), hex);
                } else {
                    encrypted = new byte[length / 2];
                }
                int index = 0;
                int pos = 0;
                while (pos < length) {
                    int next = pos + 2;
                    encrypted[index] = (byte) Integer.parseInt(hex.substring(pos, next), 16);
                    index++;
                    pos = next;
                }
                // An unknown charsetName throws UnsupportedEncodingException to the caller.
                return new String(crypt(encrypted, key), charsetName);
            }
            return null;
        }
    }
}
