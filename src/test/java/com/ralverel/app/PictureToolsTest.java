/*
 * Runs each original picture tool from an empty request to its picked or generated result, using
 * the shared PictureTesting helpers for launching, picking and reading banners. Most tests follow
 * one order: click with nothing chosen and expect the banner, deliver a picture through
 * onActivityResult, then check the shown bitmap or view. Some flows stop where a step throws, and
 * the test pins that exception. Heavier steps, such as the low-poly mesh thread, pen strokes and
 * audio extraction, are driven synchronously on the test thread so their state can be read at
 * once.
 */
package com.ralverel.app;

import static com.ralverel.app.PictureTesting.REQ;
import static com.ralverel.app.PictureTesting.bannerText;
import static com.ralverel.app.PictureTesting.bannerTitle;
import static com.ralverel.app.PictureTesting.click;
import static com.ralverel.app.PictureTesting.picked;
import static com.ralverel.app.PictureTesting.png;
import static com.ralverel.app.PictureTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.ralverel.app.widget.PaletteView;

import java.io.File;
import java.nio.charset.IllegalCharsetNameException;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import app.color.UiUtils;

/** The picture tools that were there: each from the picked or made picture to its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void blurAsksForAPictureThenShowsThePickedOneAndItsSaveStopsAtTheHiddenLoadingColour() throws Exception {
        PictureBlurActivity blur = start(PictureBlurActivity.class);
        click(blur, R.id.button2);
        assertEquals(blur.getString(R.string.请先选择图片), bannerText(blur));
        // A 60x40 red PNG is enough here, because only the view's visibility and the following
        // click are checked.
        blur.onActivityResult(REQ, Activity.RESULT_OK, picked(png("blur.png", 60, 40, Color.RED)));
        assertEquals(View.VISIBLE, blur.img.getVisibility());
        assertThrows(IndexOutOfBoundsException.class, () -> blur.button2.performClick());
    }

    @Test
    public void compressWritesASmallerJpegForALowerQualityAndSaysWhere() throws Exception {
        PictureCompressActivity compress = start(PictureCompressActivity.class);
        click(compress, R.id.button2);
        assertEquals(compress.getString(R.string.请先选择图片), bannerText(compress));
        // A 300x200 picture at one colour gives a JPEG whose size still depends on quality.
        File picture = png("compress.png", 300, 200, Color.rgb(10, 120, 200));
        compress.onActivityResult(REQ, Activity.RESULT_OK, picked(picture));
        assertEquals(View.VISIBLE, compress.linear.getVisibility());
        // The original is shown at its full 300 px width before any compression.
        assertEquals(300, shown(compress.tp1).getWidth());
        long[] sizes = new long[2];
        int[] qualities = {90, 5};
        for (int i = 0; i < 2; i++) {
            // The seekbar value sets the quality used by the following click: 90 first, then 5.
            compress.seekbar1.setProgress(qualities[i]);
            click(compress, R.id.button2);
            assertEquals(compress.getString(R.string.压缩成功), bannerTitle(compress));
            assertTrue(bannerText(compress).endsWith("compress.png"));
            // The output keeps the picked name with "jpeg" appended, in the external storage
            // folder, so both rounds write the same file, and each size is read before the next
            // round overwrites it.
            File out = new File(app.color.FileUtils.getExternalStoragePath(), "compress.pngjpeg");
            assertTrue(out.exists());
            sizes[i] = out.length();
            assertNotNull(compress.tp2.getDrawable());
        }
        // Quality 5 must give fewer bytes than quality 90.
        assertTrue(sizes[1] < sizes[0]);
    }

    @Test
    public void compressTakesAFileThatIsNoPictureAsNoneChosen() throws Exception {
        PictureCompressActivity compress = start(PictureCompressActivity.class);
        File notes = new File(compress.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "no picture".getBytes());
        // Text bytes cannot be decoded as a picture, so the screen keeps no picture and the click
        // that follows asks for one.
        compress.onActivityResult(REQ, Activity.RESULT_OK, picked(notes));
        click(compress, R.id.button2);
        assertEquals(compress.getString(R.string.请先选择图片), bannerText(compress));
    }

    @Test
    public void pixelAndSketchShowThePickedPictureAndAskForOneFirst() throws Exception {
        PicturePixelActivity pixel = start(PicturePixelActivity.class);
        click(pixel, R.id.button2);
        assertEquals(pixel.getString(R.string.请先选择图片), bannerText(pixel));
        pixel.onActivityResult(REQ, Activity.RESULT_OK, picked(png("pixel.png", 50, 50, Color.GREEN)));
        // The pixel screen shows a bitmap at the picked 50 px width.
        assertEquals(50, shown(pixel.img).getWidth());
        assertThrows(IndexOutOfBoundsException.class, () -> pixel.button2.performClick());

        PictureSketchActivity sketch = start(PictureSketchActivity.class);
        click(sketch, R.id.button2);
        assertEquals(sketch.getString(R.string.请先选择图片), bannerText(sketch));
        sketch.onActivityResult(REQ, Activity.RESULT_OK, picked(png("sketch.png", 50, 50, Color.BLUE)));
        assertEquals(View.VISIBLE, sketch.img.getVisibility());
    }

    @Test
    public void lowPolyShowsThePickedPictureAndItsMessagesNeedTheHiddenColour() throws Exception {
        PictureTalmeVikActivity lowPoly = start(PictureTalmeVikActivity.class);
        // This screen uses button3 for the empty-state banner, and its resource differs from the
        // other screens.
        click(lowPoly, R.id.button3);
        assertEquals(lowPoly.getString(R.string.请先选择或者生成图片), bannerText(lowPoly));
        // button2 throws even before a picture is picked.
        assertThrows(IndexOutOfBoundsException.class, () -> lowPoly.button2.performClick());
        lowPoly.onActivityResult(REQ, Activity.RESULT_OK, picked(png("poly.png", 80, 60, Color.YELLOW)));
        assertEquals(80, shown(lowPoly.img).getWidth());
    }

    /** On a phone held sideways the picture's view is 1824 x 720: its mesh still folds nowhere. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w640dp-h360dp-xxhdpi")
    public void lowPolyMeshesAPictureAsWideAsALandscapePhone() throws Exception {
        PictureTalmeVikActivity lowPoly = start(PictureTalmeVikActivity.class);
        lowPoly.onActivityResult(REQ, Activity.RESULT_OK, picked(png("wide.png", 1000, 400, Color.YELLOW)));
        // Runs delayed UI tasks, including layout, so the view has its measured width before it is
        // read.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(1824, lowPoly.img.getWidth());
        talmevik.TalmeVikThread thread = new talmevik.TalmeVikThread(lowPoly);
        // run() is called directly, so the triangulation is complete when it returns and can be
        // read on this thread.
        thread.run();
        int[] turns = new int[3]; // triangles turning one way, flat, the other way
        for (talmevik.Triangle t : thread.triangulation) {
            double[] a = t.get(0).coords, b = t.get(1).coords, c = t.get(2).coords;
            // The sign of the 2D cross product (b-a)x(c-a) gives each triangle's winding, and
            // signum maps it to index 0, 1 or 2. For example, a=(0,0), b=(1,0), c=(0,1) gives
            // 1*1-0*0 = 1, which counts at index 2.
            turns[1 + (int) Math.signum((b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]))]++;
        }
        // Every non-flat triangle must turn the same way; a single triangle with the opposite
        // winding makes the smaller count non-zero.
        assertEquals(0, Math.min(turns[0], turns[2]));
    }

    @Test
    public void solidColourFollowsTheSizeAndTheColourPickedAndReportsTheSave() {
        ColorPictureActivity solid = start(ColorPictureActivity.class);
        // The two seekbars set the width and height of the generated bitmap directly: 120 x 30.
        solid.seekbar1.setProgress(120);
        solid.seekbar2.setProgress(30);
        Bitmap made = shown(solid.img);
        assertEquals(120, made.getWidth());
        assertEquals(30, made.getHeight());
        // The colour before any pick is opaque black.
        assertEquals(Color.BLACK, made.getPixel(5, 5));
        // The colour callback is called directly with only the activity and the colour, and the
        // bitmap is redrawn at once.
        ColorPictureActivity.applyPickedColor(solid, null, Color.RED, null);
        assertEquals(Color.RED, shown(solid.img).getPixel(5, 5));
        RoboMenuItem save = new RoboMenuItem(R.id.menu_save);
        save.setTitle(solid.getString(R.string.保存图片));
        assertThrows(IndexOutOfBoundsException.class, () -> solid.onOptionsItemSelected(save));
        // The save report is called directly with a path, a name and a uri; the banner then shows
        // the path after the saved-to resource text.
        ColorPictureActivity.showSavedMessage(solid, "/sdcard/a.png", "a.png", Uri.parse("file:///sdcard/a.png"));
        assertEquals(solid.getString(R.string.已保存到) + "/sdcard/a.png", bannerText(solid));
    }

    @Test
    public void qrCodeAsksForContentAndItsCharsetIsHidden() {
        QRCodeActivity qr = start(QRCodeActivity.class);
        click(qr, R.id.fab);
        // The fab with empty content sets an error on the input layout.
        assertEquals(qr.getString(R.string.请输入二维码内容), String.valueOf(qr.textInputLayout.getError()));
        qr.toggle.check(R.id.b2);
        // Toggle b2 shows the logo card, and b1 is checked again before generating.
        assertEquals(View.VISIBLE, qr.logo_card.getVisibility());
        qr.toggle.check(R.id.b1);
        qr.textInputEditText.setText("https://example.org");
        // With content set, generating throws IllegalCharsetNameException.
        assertThrows(IllegalCharsetNameException.class, () -> qr.fab.performClick());
    }

    /**
     * Dispatches down, two moves (the midpoint, then the end) and up, 10 ms apart with one down
     * time, so the board sees one continuous stroke.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void drawingBoardDrawsUndoesRedoesErasesClearsAndSizesThePen() {
        DrawActivity draw = start(DrawActivity.class);
        PaletteView board = draw.paletteView;
        stroke(board, 10, 10, 120, 90);
        stroke(board, 20, 200, 150, 220);
        // Each down-to-up stroke adds one entry to drawingList.
        assertEquals(2, board.drawingList.size());
        assertTrue(board.hasDrawing);
        click(draw, R.id.card1);
        // card1 moves the last stroke from drawingList to removedList.
        assertEquals(1, board.drawingList.size());
        assertEquals(1, board.removedList.size());
        click(draw, R.id.card2);
        // card2 moves it back.
        assertEquals(2, board.drawingList.size());
        click(draw, R.id.card4);
        // After card4 switches mode, a stroke is still added as a third entry.
        stroke(board, 10, 10, 120, 90);
        assertEquals(3, board.drawingList.size());
        click(draw, R.id.card5);
        // card5 empties the list and clears hasDrawing.
        assertEquals(0, board.drawingList.size());
        assertTrue(!board.hasDrawing);

        RoboMenuItem size = new RoboMenuItem(R.id.menu_pen_size);
        size.setTitle(draw.getString(R.string.画笔大小));
        draw.onOptionsItemSelected(size);
        // The pen-size dialog is created on the main looper, so the looper is idled before the
        // dialog is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DiscreteSeekBar) dialog.findViewById(R.id.discreteSeekBar)).setProgress(20);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // card3 switches back before drawing, and since the list was cleared, index 0 is the new
        // stroke with the 20 width from the dialog.
        click(draw, R.id.card3);
        stroke(board, 30, 30, 60, 60);
        assertEquals(20f, board.drawingList.get(0).paint.getStrokeWidth(), 0.01f);

        RoboMenuItem colour = new RoboMenuItem(R.id.menu_pen_color);
        colour.setTitle(draw.getString(R.string.画笔颜色));
        // The pen-colour menu item throws when selected.
        assertThrows(IndexOutOfBoundsException.class, () -> draw.onOptionsItemSelected(colour));
    }

    @Test
    public void avatarPutsTheFrameOverThePickedPhoto() throws Exception {
        AvatarMakeActivity avatar = start(AvatarMakeActivity.class);
        // A dialog is already open right after start, and it is dismissed so the picks below act
        // on the screen itself.
        Dialog download = ShadowDialog.getLatestDialog();
        assertNotNull("no frames yet: the frame pack download is offered", download);
        download.dismiss();
        // Request code REQ fills the photo slot, which also makes the layout visible.
        avatar.onActivityResult(REQ, Activity.RESULT_OK, picked(png("face.png", 64, 64, Color.CYAN)));
        assertEquals(View.VISIBLE, avatar.layout.getVisibility());
        assertEquals(64, shown(avatar.imageview1).getWidth());
        // Request code 102 fills the frame slot, shown in the second image view at the frame's own
        // 32 px width.
        avatar.onActivityResult(102, Activity.RESULT_OK, picked(png("frame.png", 32, 32, Color.MAGENTA)));
        assertEquals(32, shown(avatar.imageview2).getWidth());
    }

    @Test
    public void extractAudioAsksForAVideoThenShowsThePickedOne() throws Exception {
        ExtractAudioActivity extract = start(ExtractAudioActivity.class);
        click(extract, R.id.button2);
        assertEquals(extract.getString(R.string.请先选择视频), bannerText(extract));
        // Only the path is checked here, so a PNG saved under an .mp4 name serves as the picked
        // video.
        File video = png("clip.mp4", 4, 4, Color.BLACK);
        extract.onActivityResult(REQ, Activity.RESULT_OK, picked(video));
        assertEquals(View.VISIBLE, extract.card.getVisibility());
        assertEquals(video.getAbsolutePath(), extract.lj.getText().toString());
        assertThrows(IndexOutOfBoundsException.class, () -> extract.button2.performClick());
    }

    /** Extraction on its thread: a video without audio, and one whose extraction throws, close the loading dialog and tell the failure. */
    @Test
    public void extractAudioThatFailsClosesTheLoadingDialogAndSaysSo() throws Exception {
        ExtractAudioActivity extract = start(ExtractAudioActivity.class);
        File video = png("silent.mp4", 4, 4, Color.BLACK);
        extract.onActivityResult(REQ, Activity.RESULT_OK, picked(video));
        assertThrows(IndexOutOfBoundsException.class, () -> extract.button2.performClick());
        // The click is made first, and extractAudio is then called directly with the output name,
        // so its failure handling runs at once on this thread.
        ExtractAudioActivity.extractAudio(extract, "silent.m4a"); // no track: extractAudio answers false
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals(extract.getString(R.string.转换失败), bannerText(extract));

        // Registers one track with an empty MediaFormat and no sample data for the video's path,
        // so the second run takes the exception route instead of the no-track route.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getAbsolutePath()), new MediaFormat(), new byte[0]);
        assertThrows(IndexOutOfBoundsException.class, () -> extract.button2.performClick());
        ExtractAudioActivity.extractAudio(extract, "silent.m4a"); // the track's format throws (its key is hidden)
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals(extract.getString(R.string.转换失败), bannerText(extract));
    }
}
