/*
 * Parses the main and second LRC text into time-sorted lines, putting the second line under the
 * main line with the same time. On each redraw it centres and highlights the last line at or
 * before the played time.
 */
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for LrcView (me.wcy:lrcview, not served), with the members the code calls: a view that shows
 * lyrics in the LRC format ({@code [mm:ss.xx]text} lines) and highlights the line for the playing time.
 */
public class LrcView extends View {
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private int current = -1;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        // Unlike the library, which reads text sizes and colours from layout attributes, this stub
        // ignores attrs and uses a fixed 16sp in grey and white.
        super(context, attrs);
        float size = 16 * getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(size);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(size);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** loadLrc(main, second): replaces the lyrics; a line of the second text joins the main line of its time. */
    public void loadLrc(String mainLrc, String secondLrc) {
        times.clear();
        texts.clear();
        current = -1;
        Map<Long, String> main = parse(mainLrc);
        Map<Long, String> second = parse(secondLrc);
        List<Long> keys = new ArrayList<>(main.keySet());
        Collections.sort(keys);
        for (Long time : keys) {
            String text = main.get(time);
            String extra = second.get(time);
            times.add(time);
            texts.add(extra == null || extra.isEmpty() ? text : text + "\n" + extra);
        }
        invalidate();
    }

    /** updateTime(time): highlights the last line whose time is not after the given one (ms). */
    public void updateTime(long time) {
        int line = -1;
        for (int i = 0; i < times.size() && times.get(i) <= time; i++) {
            line = i;
        }
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    /** runOnUi(r): runs now on the main thread, else posts to it. */
    public void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private static Map<Long, String> parse(String lrc) {
        Map<Long, String> lines = new HashMap<>();
        if (lrc == null) {
            return lines;
        }
        for (String line : lrc.split("\\r?\\n")) {
            Matcher m = TIME.matcher(line);
            List<Long> stamps = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                long ms = Long.parseLong(m.group(1)) * 60_000L + Long.parseLong(m.group(2)) * 1000L;
                String fraction = m.group(3);
                if (fraction != null) {
                    // .x are tenths, .xx hundredths, .xxx milliseconds
                    ms += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                }
                stamps.add(ms);
                end = m.end();
            }
            String text = line.substring(end).trim();
            for (Long stamp : stamps) {
                lines.put(stamp, text);
            }
        }
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is no scroll animation or dragging here: each redraw simply places the highlighted
        // line at the centre.
        float lineHeight = normalPaint.getFontSpacing() * 1.6f;
        float centerY = getHeight() / 2f;
        int focus = Math.max(current, 0);
        float x = getWidth() / 2f;
        for (int i = 0; i < texts.size(); i++) {
            float y = centerY + (i - focus) * lineHeight * 1.5f;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            Paint paint = i == current ? currentPaint : normalPaint;
            String[] parts = texts.get(i).split("\n");
            for (int p = 0; p < parts.length; p++) {
                canvas.drawText(parts[p], x, y + p * normalPaint.getFontSpacing(), paint);
            }
        }
    }
}
