/*
 * Checks two block filters of PixelProcessor on one fixed 4 by 2 bitmap. Mosaic fills each block
 * with the mean of its pixels. Pixelate fills each block with one sampled pixel, and with a gap it
 * leaves a stripe of original pixels. Each call gets a fresh picture, so no result depends on
 * another.
 */
package color;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode stores real pixel data, so the colours written with setPixels are the ones
 * getPixel reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelProcessorTest {

    /** 4 by 2: the left half black and white columns, the right half red. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        // Row by row, each row reads black, white, red, red. So each 2 by 2 block on the left
        // holds two blacks and two whites, and the right block is all red.
        int[] pixels = {Color.BLACK, Color.WHITE, Color.RED, Color.RED, Color.BLACK, Color.WHITE, Color.RED, Color.RED};
        // A stride of 4 equals the width, so the flat array fills the bitmap one full row after
        // another.
        bitmap.setPixels(pixels, 0, 4, 0, 0, 4, 2);
        return bitmap;
    }

    @Test
    public void aMosaicBlockTakesTheMeanOfItsPixels() {
        // A block size of 2 splits the 4 by 2 picture into two 2 by 2 blocks.
        Bitmap result = PixelProcessor.mosaic(picture(), 2);

        // Per channel the mean is (0 + 0 + 255 + 255) / 4 = 127.5, and the expected 127 shows the
        // fraction is dropped.
        assertEquals(Color.rgb(127, 127, 127), result.getPixel(0, 0));
        assertEquals(Color.rgb(127, 127, 127), result.getPixel(1, 1));
        // A block of one colour averages to that same colour.
        assertEquals(Color.RED, result.getPixel(3, 0));
    }

    @Test
    public void aPixelatedBlockTakesItsCentrePixelAndAGapKeepsTheOriginalBetweenBlocks() {
        // The second argument is the gap in pixels: 0 in the first call, 1 in the second.
        Bitmap plain = PixelProcessor.pixelate(picture(), 0, null, 2);
        Bitmap withGap = PixelProcessor.pixelate(picture(), 1, null, 2);

        // All of the left block takes black, even at (1, 1), which was white in the picture.
        assertEquals(Color.BLACK, plain.getPixel(1, 1));
        assertEquals(Color.BLACK, withGap.getPixel(0, 0));
        assertEquals("the block's last column shows the original", Color.WHITE, withGap.getPixel(1, 0));
    }
}
