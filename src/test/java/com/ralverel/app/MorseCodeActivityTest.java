/*
 * Uses the TextTools helpers on the Morse screen: button1 encodes the typed text, button2 decodes
 * it, and copy puts the shown output on the clipboard. Empty input is refused with an error. Since
 * no character has a usable code, the checks pin down only the separators the output is built
 * from.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.clipboard;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MorseCodeActivityTest {

    /** Every code is a hidden string: each character encodes to an empty code, and no code decodes. */
    @Test
    public void textEncodesToMorseAndBackAsFarAsTheHiddenCodeTableAllows() {
        MorseCodeActivity activity = start(MorseCodeActivity.class);
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "sos Help 1?");
        click(activity, R.id.button1);
        // Characters in a word are joined by single spaces and words by " / ". With every code
        // empty, "sos" leaves two spaces, "Help" three and "1?" one.
        String morse = "  " + " / " + "   " + " / " + " ";
        assertEquals(morse, text(activity, R.id.textView));
        click(activity, R.id.copy);
        assertEquals(morse, clipboard(activity));

        type(activity, R.id.textInputEditText, "... --- ... / .-");
        click(activity, R.id.button2);
        // No code matches, so nothing is translated: the spaces inside a word are dropped, turning
        // "... --- ..." into "...---...", and " / " becomes a single space.
        assertEquals("...---... .-", text(activity, R.id.textView));
    }
}
