/*
 * Robolectric tests for RC4Activity: the first two work its fields and buttons through TextTools,
 * and the third calls the nested RC4 class directly. With the screen, a missing key is refused, an
 * encryption opens the result card, and a ciphertext that is not hex is refused with the result
 * cleared. On the cipher itself, crypt's output is compared byte for byte with a known vector, and
 * RC4decode must turn that vector's hex back into the plaintext.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import cn.zyl.lyzyl.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RC4ActivityTest {

    /** Text and key are checked; both directions end at the hidden charset name (empty result). */
    @Test
    public void encryptAndDecryptCheckTheirFieldsAndEndAtTheHiddenCharset() {
        RC4Activity activity = start(RC4Activity.class);
        type(activity, R.id.textInputEditText, "Plaintext");
        click(activity, R.id.button1);
        // The text field is filled, so only the key layout carries an error and the text layout
        // stays clear.
        assertEquals(activity.getString(R.string.请输入密钥), error(activity, R.id.textInputLayout1));
        assertNull(error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText1, "Key");
        click(activity, R.id.button1);
        // The result card opens even though the text shown in it is empty.
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        assertEquals("", text(activity, R.id.textView));

        // This is the uppercase hex of the nine bytes the third test expects from
        // crypt("Plaintext", "Key").
        type(activity, R.id.textInputEditText, "BBF316E8D940AF0AD3");
        click(activity, R.id.button2);
        assertEquals("", text(activity, R.id.textView));
    }

    /** A ciphertext that is not hex is refused: the failure is shown and no earlier result stays. */
    @Test
    public void decryptOfNonHexShowsTheFailureAndClearsTheResult() {
        RC4Activity activity = start(RC4Activity.class);
        // The result view is filled in advance, so the test can see that a failed decrypt clears
        // it.
        type(activity, R.id.textView, "earlier result");
        type(activity, R.id.textInputEditText, "not hex!");
        type(activity, R.id.textInputEditText1, "Key");
        click(activity, R.id.button2);
        assertEquals(activity.getString(R.string.转换失败), error(activity, R.id.textInputLayout));
        assertEquals("", text(activity, R.id.textView));
    }

    /** The cipher itself (the nested RC4 that YellowActivity decodes with), on the published test vector. */
    @Test
    public void rc4MatchesTheKnownVectorAndDecodesItsHex() throws Exception {
        // crypt takes the plaintext as bytes and the key as a String, and returns raw cipher
        // bytes, not hex.
        byte[] cipher = RC4Activity.RC4.crypt("Plaintext".getBytes(StandardCharsets.UTF_8), "Key");
        assertArrayEquals(new byte[]{(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40,
                (byte) 0xAF, 0x0A, (byte) 0xD3}, cipher);
        // RC4decode takes hex, a key and a charset name; this call gives it lowercase hex.
        assertEquals("Plaintext", RC4Activity.RC4.RC4decode("bbf316e8d940af0ad3", "Key", "UTF-8"));
        // The same method also accepts uppercase hex.
        assertEquals("pedia", RC4Activity.RC4.RC4decode("1021BF0420", "Wiki", "UTF-8"));
    }
}
