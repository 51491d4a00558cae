/*
 * Checks the picture helpers of app.color under Robolectric with native graphics, so bitmaps are
 * really encoded and decoded and their sizes can be checked. The tests cover sampled decoding of
 * PNG files written to temporary files, saving bitmaps below FileUtils.getRootPath(), turning a
 * picked Uri into a file path or a cache copy, and passing saved files to the media scanner. Each
 * test builds its own inputs; savePicture is the only code they share.
 */
package app.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.PictureSaver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtilsTest {

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a quality-100 PNG into a new temporary
     * file and returns its absolute path, so the decoders read a real file whose dimensions are
     * known.
     */
    private static String savePicture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void decodingHalvesThePictureWhileBothSidesStayAtLeastTheAskedSize() throws Exception {
        String path = savePicture(400, 300);

        // With a 400x300 picture asked at 100x100, halving once gives 200x150, but halving again
        // would give a height of 75, below 100, so the decode stops at 200x150.
        Bitmap half = FileUtils.decodeSampledBitmap(path, 100, 100);
        // The picture is already smaller than 1024x1024, so it comes back at its full width of
        // 400.
        Bitmap whole = FileUtils.decodeBitmap(path, 1024, 1024);
        // With 60x60 asked, quartering gives 100x75, both at least 60, while an eighth would give
        // 50x37, so the width is 100.
        Bitmap quarter = FileUtils.decodeSampled(path, 60, 60);

        assertEquals(200, half.getWidth());
        assertEquals(150, half.getHeight());
        assertEquals(400, whole.getWidth());
        assertEquals(100, quarter.getWidth());
        // The new .txt temporary file is empty, so no bitmap can be decoded from it, and the
        // result is null rather than an exception.
        assertNull("not a picture", FileUtils.decodeSampledBitmap(File.createTempFile("text", ".txt").getPath(), 10, 10));
    }

    @Test
    public void aSavedPictureLandsInItsFolderUnderTheStorageRoot() {
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // The expected name formats today's date with this same pattern, so the saved name should
        // be the prefix, then the yyyyMMdd date, then the suffix.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");

        String saved = PictureSaver.saveTimestamped(day, new StringBuilder("qr_"), ".png", picture, "lyzyl/pictures/");
        String again = UiUtils.saveBitmap(picture, "lyzyl/pictures/", "again.png");

        assertEquals(FileUtils.getRootPath() + "lyzyl/pictures/qr_" + day.format(new Date()) + ".png", saved);
        assertEquals(4, BitmapFactory.decodeFile(saved).getWidth());
        // This second save goes into the folder that the first save created.
        assertTrue("the folder, now existing, takes another", new File(again).exists());
        // A null bitmap gives a null path, and no file is written.
        assertNull("no picture, no file", UiUtils.saveBitmap(null, "lyzyl/pictures/", "none.png"));
    }

    @Test
    public void aPickedFileGivesItsPathAndPickedContentIsCopied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String path = savePicture(4, 4);
        Uri content = Uri.parse("content://media.picker/item/7");
        // The shadow content resolver answers the content Uri with exactly these three bytes.
        shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        // Content with no file behind it is copied into a new file under the cache directory; the
        // asserts below check where the copy is and what it holds.
        String copy = FileUtils.fromUri(context, content);

        // A file: Uri gives back the path of the file directly, with no copy.
        assertEquals(path, FileUtils.fromUri(context, Uri.fromFile(new File(path))));
        assertTrue(copy.startsWith(context.getCacheDir().getAbsolutePath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(copy).toPath()));
        assertNull(FileUtils.fromUri(context, null));
    }

    @Test
    public void theMediaScannerIsToldTheSavedFileUnderEitherName() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow keeps the paths it records in static state, so this reset drops anything
        // recorded by earlier tests.
        ShadowMediaScannerConnection.reset();

        // scanFile and scan are called on separate scanners, and both paths end up in the shadow's
        // record, along with their MIME types.
        new MediaScanner(context).scanFile("/sdcard/Pictures/a.jpg", "image/jpeg");
        new MediaScanner(context).scan("/sdcard/Pictures/b.png", "image/png");

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/Pictures/a.jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/Pictures/b.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png"));
    }
}
