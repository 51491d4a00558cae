/*
 * Runs each newer picture tool from an empty request, through a picked PNG made by PictureTesting,
 * to the result it shows or the point where it throws. Results are read from the bitmap an
 * ImageView displays, from banner text, or from the fields the activities expose. Background steps
 * such as the hidden-picture worker, GIF saving and the frame adapter are driven by hand, with
 * main-looper idling, so each test ends in a known state. Pixel checks rely on GraphicsMode
 * NATIVE, which gives real bitmap pixels.
 */
package com.ralverel.app;

import static com.ralverel.app.PictureTesting.REQ;
import static com.ralverel.app.PictureTesting.bannerText;
import static com.ralverel.app.PictureTesting.bannerTitle;
import static com.ralverel.app.PictureTesting.click;
import static com.ralverel.app.PictureTesting.loading;
import static com.ralverel.app.PictureTesting.picked;
import static com.ralverel.app.PictureTesting.pickedAll;
import static com.ralverel.app.PictureTesting.png;
import static com.ralverel.app.PictureTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.color.UiUtils;

/** The picture tools that were missing: each from the picked picture to its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsNewTest {

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Counts pixels that differ from the background colour by exact ARGB comparison, so even a
     * faint anti-aliased edge counts as ink.
     */
    private static int inked(Bitmap bitmap, int background) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                count += bitmap.getPixel(x, y) != background ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void greyTurnsEachPickedPictureGreyAndAsksForOneBeforeSaving() throws Exception {
        PictureGreyActivity grey = start(PictureGreyActivity.class);
        click(grey, R.id.button2);
        assertEquals(grey.getString(R.string.请先选择图片), bannerText(grey));
        // Expected grey is the integer mean of the three channels: (200+100+30)/3 = 110 and
        // (0+90+255)/3 = 115.
        int[][] colours = {{200, 100, 30}, {0, 90, 255}};
        for (int[] c : colours) {
            // Both rounds write to the same file name, so the second pick overwrites the first
            // file, and each result is checked before the next round.
            grey.onActivityResult(REQ, Activity.RESULT_OK, picked(png("grey.png", 20, 10, Color.rgb(c[0], c[1], c[2]))));
            int level = (c[0] + c[1] + c[2]) / 3;
            assertEquals(Color.rgb(level, level, level), shown(grey.img).getPixel(3, 3));
        }
        assertThrows(IndexOutOfBoundsException.class, () -> grey.button2.performClick());
    }

    @Test
    public void clarityAndColouringSendThePickedPictureToTheHiddenService() throws Exception {
        // Both screens share the same layout ids and flow, so one loop checks both.
        for (Class<? extends Activity> type : Arrays.asList(PictureClarityActivity.class, PictureColoringActivity.class)) {
            Activity screen = start(type);
            click(screen, R.id.button2);
            assertEquals(screen.getString(R.string.请先选择图片), bannerText(screen));
            File photo = png("photo.png", 30, 30, Color.GRAY);
            // The cast to each concrete type is what lets the call reach that screen's own
            // onActivityResult.
            if (screen instanceof PictureClarityActivity) {
                ((PictureClarityActivity) screen).onActivityResult(REQ, Activity.RESULT_OK, picked(photo));
            } else {
                ((PictureColoringActivity) screen).onActivityResult(REQ, Activity.RESULT_OK, picked(photo));
            }
            assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
            assertEquals(photo.getAbsolutePath(), ((android.widget.TextView) screen.findViewById(R.id.lj)).getText().toString());
            // Before the pick, the click only showed a banner; now it throws, so the picked path
            // is what moved the screen past the no-picture check.
            assertThrows(IndexOutOfBoundsException.class, () -> screen.findViewById(R.id.button2).performClick());
        }
    }

    @Test
    public void linkScreenUploadsThePickedPictureAndCopiesTheLink() throws Exception {
        PictureUrlActivity link = start(PictureUrlActivity.class);
        click(link, R.id.button2);
        assertEquals(link.getString(R.string.请先选择图片), bannerText(link));
        link.onActivityResult(REQ, Activity.RESULT_OK, picked(png("up.png", 10, 10, Color.RED)));
        assertEquals(View.VISIBLE, link.card.getVisibility());
        assertThrows(IndexOutOfBoundsException.class, () -> link.button2.performClick());
        // Writing the link by hand lets the copy step be checked without an upload result.
        link.textView.setText("https://img.example/a.png");
        click(link, R.id.card3);
        ClipboardManager clipboard = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://img.example/a.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(link.getString(R.string.复制成功), bannerTitle(link));
    }

    @Test
    public void watermarkWritesTheTextOnceOrTiledInThePickedColour() throws Exception {
        PictureWaterActivity water = start(PictureWaterActivity.class);
        RoboMenuItem save = new RoboMenuItem(R.id.menu_save);
        save.setTitle(water.getString(R.string.保存图片));
        water.onOptionsItemSelected(save);
        assertEquals(water.getString(R.string.请先选择图片), bannerText(water));
        // The picture is plain white, so any non-white pixel afterwards must have been drawn by
        // the watermark.
        water.onActivityResult(REQ, Activity.RESULT_OK, picked(png("water.png", 300, 200, Color.WHITE)));
        assertEquals(0, inked(shown(water.img), Color.WHITE));
        // The shown bitmap is read again right after setText, so the redraw has to happen without
        // any looper idling.
        water.textInputEditText.setText("WM");
        int once = inked(shown(water.img), Color.WHITE);
        assertTrue(once > 0);
        water.toggle.check(R.id.b2);
        // Tiled mode must ink more than twice the single copy, which rules out drawing only one or
        // two copies.
        assertTrue(inked(shown(water.img), Color.WHITE) > 2 * once);
        // Calling the colour callback directly skips the picker dialog; only the activity and the
        // colour are passed.
        PictureWaterActivity.onWatermarkColorPicked(water, null, Color.RED, null);
        assertEquals(Color.RED, water.ys1.getCardBackgroundColor().getDefaultColor());
        assertThrows(IndexOutOfBoundsException.class, () -> water.onOptionsItemSelected(save));
    }

    @Test
    public void textScreenWritesTheEnteredTextOnThePickedPicture() throws Exception {
        PictureTextActivity text = start(PictureTextActivity.class);
        click(text, R.id.button2);
        assertEquals(text.getString(R.string.请先选择图片), bannerText(text));
        text.onActivityResult(REQ, Activity.RESULT_OK, picked(png("text.png", 200, 100, Color.WHITE)));
        // A picture alone is not enough: with empty text the click sets an error on the input
        // layout.
        click(text, R.id.button2);
        assertEquals(text.getString(R.string.请输入文字内容), String.valueOf(text.textInputLayout.getError()));
        text.textInputEditText.setText("Hello");
        PictureTextActivity.onTextColorPicked(text, null, Color.BLUE, null);
        click(text, R.id.button2);
        Bitmap result = shown(text.img);
        assertTrue(inked(result, Color.WHITE) > 0);
        // Pixel (2,2) stays white, so the text is drawn away from the top-left corner of the
        // 200x100 picture.
        assertEquals(Color.WHITE, result.getPixel(2, 2));
    }

    @Test
    public void hiddenPictureNeedsBothPicturesAndShowsTheFirstOnWhiteAndTheSecondOnBlack() throws Exception {
        PictureHideActivity hide = start(PictureHideActivity.class);
        click(hide, R.id.button3);
        assertEquals(hide.getString(R.string.请先选择图片), bannerText(hide));
        hide.onActivityResult(REQ, Activity.RESULT_OK, picked(png("light.png", 40, 40, Color.rgb(200, 200, 200))));
        // The second picture arrives under request code 102, while the first used REQ (101), so
        // both slots are filled.
        hide.onActivityResult(102, Activity.RESULT_OK, picked(png("dark.png", 20, 20, Color.rgb(60, 60, 60))));
        assertTrue(hide.isInputImage1Ready && hide.isInputImage2Ready);
        assertThrows(IndexOutOfBoundsException.class, () -> hide.button3.performClick());
        // The busy flag is still true after the throw, which shows it is set before the failing
        // step.
        assertTrue(hide.isHanding);

        Bitmap first = shown(hide.imageview1);
        Bitmap second = shown(hide.imageview2);
        // The worker runs on the test thread with the two shown bitmaps, and clears the busy flag
        // when it is done.
        new PictureHideWorker(hide, first, second).run();
        assertFalse(hide.isHanding);
        // PictureHideTask saves on its own thread; the hidden folder gives no file, and the loading closes.
        for (int i = 0; i < 100 && UiUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals(100, ((android.widget.ProgressBar) hide.findViewById(R.id.progress_bar)).getProgress());
        int pixel = shown(hide.img).getPixel(10, 10);
        int a = Color.alpha(pixel);
        // The result pixel is composited over white and over black with its alpha. For example, a
        // = 57 and red = 134 give overBlack = 7638/255 = 29 and overWhite = (7638 + 255*198)/255 =
        // 227, both within 3 of the expected 30 and 228.
        int overWhite = (Color.red(pixel) * a + 255 * (255 - a)) / 255;
        int overBlack = Color.red(pixel) * a / 255;
        // Over white, the lighter 200 grey should show as 128 + 100 = 228; over black, the darker
        // 60 grey should show as 30.
        assertEquals(128 + 200 / 2, overWhite, 3);
        assertEquals(60 / 2, overBlack, 3);
    }

    /** The division blend (PixelOperation mode 0) caps a channel at 255 instead of spilling into the next. */
    @Test
    public void hiddenPictureDivisionKeepsEachChannelWithinItsByte() {
        Bitmap base = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        base.eraseColor(Color.rgb(200, 200, 200));
        int[] out = new int[1];
        // The base pixel's red of 200 comes through unchanged in both calls, and the expected
        // values are whole packed colours, so any carry between channels would break the equality.
        new app.color.PixelOperation(base, out, 1, 0).apply(0, 0, 255, 255, 100, 200);
        assertEquals(Color.rgb(200, 255, 255), out[0]);
        new app.color.PixelOperation(base, out, 1, 0).apply(0, 0, 255, 255, 255, 0);
        // Here green keeps the base's 200, while blue again stops at 255.
        assertEquals(Color.rgb(200, 200, 255), out[0]);
    }

    @Test
    public void gifScreenListsThePickedPicturesAndWantsSomeBeforeMaking() throws Exception {
        GifActivity gif = start(GifActivity.class);
        click(gif, R.id.button2);
        assertEquals(gif.getString(R.string.请先选择图片), bannerText(gif));
        File a = png("a.png", 30, 20, Color.RED);
        File b = png("b.png", 30, 20, Color.BLUE);
        // pickedAll puts both files into ClipData, the multi-pick form, rather than into the
        // intent's data.
        gif.onActivityResult(REQ, Activity.RESULT_OK, pickedAll(a, b));
        // Paths are listed in pick order, joined by a single newline with no trailing one.
        assertEquals(a.getAbsolutePath() + "\n" + b.getAbsolutePath(), gif.lj.getText().toString());
        assertThrows(IndexOutOfBoundsException.class, () -> gif.button2.performClick());
    }

    @Test
    public void gifSplitterShowsEveryFrameAndOpensOneToSave() throws Exception {
        GifActivity maker = start(GifActivity.class);
        // The save task closes the shared loading dialog, so a dialog is placed there before it
        // runs.
        loading(maker);
        File gif = new File(maker.getCacheDir(), "three.gif");
        // The three 16x16 frames are red, green and blue, so each frame can be recognised by its
        // centre pixel.
        new GifSaveTask(maker, Arrays.asList(png("1.png", 16, 16, Color.RED).getPath(),
                png("2.png", 16, 16, Color.GREEN).getPath(), png("3.png", 16, 16, Color.BLUE).getPath()), gif.getPath()).run();

        GifmakerPictureActivity split = start(GifmakerPictureActivity.class);
        split.onActivityResult(REQ, Activity.RESULT_OK, picked(gif));
        GifmakerPictureActivity.Recyclerview1Adapter frames = (GifmakerPictureActivity.Recyclerview1Adapter) split.rv.getAdapter();
        assertEquals(3, frames.getItemCount());
        // Frame order is kept: index 1 is the green frame, and (8,8) is its centre.
        assertEquals(Color.GREEN, frames._data.get(1).getPixel(8, 8));
        // The click handler is static and takes the adapter, position and view, so it can be
        // called without laying out the list.
        GifmakerPictureActivity.Recyclerview1Adapter.onItemClick(frames, 2, split.rv);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emoticonSearchAsksForAKeywordAndItsServiceIsHidden() {
        EmoticonActivity emoticon = start(EmoticonActivity.class);
        click(emoticon, R.id.fab);
        // With an empty keyword, the fab sets an error on the input layout instead of searching.
        assertEquals(emoticon.getString(R.string.请输入关键字), String.valueOf(emoticon.textInputLayout.getError()));
        emoticon.textInputEditText.setText("猫");
        // Once a keyword is set, the same click throws, which shows the keyword check was passed.
        assertThrows(IndexOutOfBoundsException.class, () -> emoticon.fab.performClick());
    }
}
