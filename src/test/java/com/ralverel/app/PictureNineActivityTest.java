/*
 * Drives the nine-grid screen from an empty click to a picked picture, then runs the loading,
 * cutting and saving steps directly on the test thread so their results can be inspected. Native
 * graphics mode gives real bitmaps, so tile sizes and saved files come from actual pixels.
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
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.core.view.inputmethod.SharedCallbacks;

import cn.zyl.lyzyl.R;

import java.io.File;
import java.util.ArrayList;

import app.listeners.NineImageTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureNineActivityTest {

    @Test
    public void nineGridCutsThePickedPictureIntoNineTilesAndSavesThem() throws Exception {
        PictureNineActivity nine = start(PictureNineActivity.class);
        // With nothing picked, the click only shows the banner; after a picture arrives, the same
        // click throws, which shows the picture moved the screen past that check.
        click(nine, R.id.button2);
        assertEquals(nine.getString(R.string.请先选择图片), bannerText(nine));
        File picture = png("nine.png", 205, 410, Color.RED);
        nine.onActivityResult(REQ, Activity.RESULT_OK, picked(picture));
        assertEquals(View.VISIBLE, nine.img.getVisibility());
        assertThrows(IndexOutOfBoundsException.class, () -> nine.button2.performClick());

        // Loading and cutting are called one at a time so that each output can be checked: the
        // file becomes a Bitmap, and that Bitmap becomes the list of tiles.
        Bitmap loaded = (Bitmap) new SharedCallbacks(nine).apply(picture);
        ArrayList<?> tiles = (ArrayList<?>) new SharedCallbacks((View) nine.root).apply(loaded);
        assertEquals(9, tiles.size());
        for (Object tile : tiles) {
            // Each tile is the source size times 667/2049 in integer arithmetic: 205*667/2049 = 66
            // and 410*667/2049 = 133.
            assertEquals(205 * 667 / 2049, ((Bitmap) tile).getWidth());
            assertEquals(410 * 667 / 2049, ((Bitmap) tile).getHeight());
        }
        File dir = new File(nine.getCacheDir(), "grid");
        // One saver is reused for every tile, and each apply writes one file into dir named from
        // the "tile" prefix.
        NineImageTask saver = new NineImageTask(nine, dir, "tile");
        ArrayList<Object> saved = new ArrayList<>();
        for (Object tile : tiles) {
            saved.add(saver.apply(tile));
        }
        assertEquals(9, dir.list().length);
        assertTrue(new File(dir, "tile9").exists());
        // A second task, built from the results that apply returned, reports the outcome and puts
        // the folder's absolute path in the banner.
        new NineImageTask(nine, dir, saved).run();
        assertEquals(nine.getString(R.string.保存成功), bannerTitle(nine));
        assertEquals(nine.getString(R.string.已保存到) + dir.getAbsolutePath(), bannerText(nine));
    }
}
