package app.color;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.charset.IllegalCharsetNameException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeBuilderTest {

    @Test
    public void noContentGivesNoCodeAndTheHiddenCharacterSetEndsTheEncoding() {
        assertNull(QrCodeBuilder.createQrBitmap("", 100, 100, "#000000", "#FFFFFF", null));
        // the character set hint is a hidden string, passed on undecoded: ZXing refuses its name
        assertThrows(IllegalCharsetNameException.class,
                () -> QrCodeBuilder.createQrBitmap("hello", 100, 100, "#000000", "#FFFFFF", null));
    }
}
