/*
 * Tests the lucky-wheel screen. In the first test, options typed into a dialog become the wheel's
 * names, each spin disables the start button until the spin time has passed, and the result card
 * then names one of the options. The second test renders RotatePan into a recording Canvas after
 * every spin and works out which name sits in the sector under the top pointer. The card's text
 * must match it for every option count from 2 to 12. Spins are finished by idling the main looper
 * past SPIN_MILLIS.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import cn.zyl.lyzyl.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {

    @Test
    public void theOptionsEnteredBecomeTheWheelAndASpinLandsOnOne() {
        LuckyWheelActivity activity = start(LuckyWheelActivity.class);
        click(activity, R.id.button1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView edit = dialog.findViewById(R.id.textInputEditText);
        // An empty entry is refused: the layout shows an error and the dialog stays open.
        edit.setText("");
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(activity.getString(R.string.请输入文本内容),
                ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(dialog.isShowing());

        // A plain space and a full-width comma both act as separators, yielding three names.
        edit.setText("张三 李四，王五");
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("张三", "李四", "王五"), activity.rotatePan.getNames());

        // Two spins in a row, so a spin started after one has settled must also run and re-enable
        // the button.
        for (int spin = 0; spin < 2; spin++) {
            activity.start.performClick();
            assertFalse(activity.start.isEnabled());
            // Idling 500 ms beyond SPIN_MILLIS lets the animation and its end callbacks finish
            // before the button and card are checked.
            ShadowLooper.idleMainLooper(LuckyWheelActivity.SPIN_MILLIS + 500, TimeUnit.MILLISECONDS);
            assertTrue(activity.start.isEnabled());
            assertEquals(View.VISIBLE, activity.card.getVisibility());
            String landed = ((TextView) activity.findViewById(R.id.textView)).getText().toString();
            assertTrue(landed, activity.rotatePan.getNames().contains(landed));
        }
    }

    /**
     * Twelve options, so the second test covers every count from 2 to 12.
     */
    private static final String[] FOODS = {"火锅", "烧烤", "寿司", "面条", "饺子", "米饭", "披萨", "汉堡", "沙拉", "炒饭", "米线", "包子"};

    /** Records where RotatePan draws its sectors and, by the middle of each name, where its names stand. */
    private static final class SectorCanvas extends Canvas {
        /**
         * Start and sweep angles in degrees as passed to drawArc, in drawing order; Canvas
         * measures them clockwise from the +x axis, so 270 is straight up.
         */
        final List<float[]> arcs = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        final List<Double> nameAngles = new ArrayList<>();
        /**
         * Taken from the most recent arc's oval; a name's angle is only meaningful if an arc was
         * drawn before the text.
         */
        float centreX, centreY;

        SectorCanvas() {
            // A real 1000x1000 bitmap gives the canvas a drawing target, though the overrides
            // below never paint.
            super(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // Records the arc instead of calling super, so nothing is drawn.
            arcs.add(new float[]{startAngle, sweepAngle});
            centreX = oval.centerX();
            centreY = oval.centerY();
        }

        @Override
        public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
            float[] middle = new float[2];
            // The text starts hOffset along the path, so hOffset plus half its measured width is
            // its middle; getPosTan writes that point's x and y into middle.
            new PathMeasure(path, false).getPosTan(hOffset + paint.measureText(text) / 2, middle, null);
            names.add(text);
            // atan2 on y-down screen coordinates gives -180..180 in the same clockwise sense as
            // the arcs; a point straight above the centre gives -90, equivalent to 270.
            nameAngles.add(Math.toDegrees(Math.atan2(middle[1] - centreY, middle[0] - centreX)));
        }

        /** The name drawn in the sector that the pointer (straight up, 270 degrees) stands in. */
        String nameUnderPointer() {
            for (float[] arc : arcs) {
                // Adding 360 and taking % again maps negative remainders into 0..360, because
                // Java's % keeps the dividend's sign. For example, an arc from 240 sweeping 60
                // gives 30 < 60, so it holds the pointer, while one from 300 gives -30 → 330,
                // which is not < 90.
                if (((270 - arc[0]) % 360 + 360) % 360 < arc[1]) {
                    for (int i = 0; i < names.size(); i++) {
                        // Same sector test for each name's middle; the first name found inside the
                        // pointer's arc is returned.
                        if (((nameAngles.get(i) - arc[0]) % 360 + 360) % 360 < arc[1]) {
                            return names.get(i);
                        }
                    }
                }
            }
            // Reached when no arc covers 270 or no name lies in it, which makes the assertion
            // fail.
            return null;
        }
    }

    /**
     * Native graphics make measureText and PathMeasure return real values, which the name
     * positions depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardNamesTheSectorUnderThePointerForEveryOptionCount() {
        LuckyWheelActivity activity = start(LuckyWheelActivity.class);
        // For each count the dialog is reopened and the first count foods are entered, separated
        // by spaces.
        for (int count = 2; count <= FOODS.length; count++) {
            click(activity, R.id.button1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.textInputEditText)).setText(String.join(" ", Arrays.copyOf(FOODS, count)));
            dialog.findViewById(R.id.button2).performClick();
            // Eight spins per count, so the wheel lands in several different positions.
            for (int spin = 0; spin < 8; spin++) {
                activity.start.performClick();
                ShadowLooper.idleMainLooper(LuckyWheelActivity.SPIN_MILLIS + 500, TimeUnit.MILLISECONDS);
                SectorCanvas canvas = new SectorCanvas();
                activity.rotatePan.draw(canvas);
                assertEquals(count + " options", canvas.nameUnderPointer(), activity.textView.getText().toString());
                SectorCanvas redrawn = new SectorCanvas(); // a redraw leaves the wheel where it stood
                activity.rotatePan.draw(redrawn);
                // The first arc's start angle must match exactly (delta 0), so drawing must not
                // advance the wheel.
                assertEquals(count + " options", canvas.arcs.get(0)[0], redrawn.arcs.get(0)[0], 0f);
            }
        }
    }
}
