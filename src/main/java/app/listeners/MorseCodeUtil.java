/*
 * Passes decodedText and the decoded form of morseCode to MorseCodeActivity.MorseRecorder.record,
 * then returns morseChar boxed as a Character.
 */
package app.listeners;

import com.ralverel.app.MorseCodeActivity;

public final class MorseCodeUtil {


    public static Character appendMorseChar(String morseCode, Character decodedText, char morseChar) {


        MorseCodeActivity.MorseRecorder.record(decodedText, StringDecoder.decode(morseCode));

        return morseChar;
    }
}
