/*
 * Maps the dsb_min, dsb_max and dsb_value layout attributes onto a platform SeekBar's range and
 * progress. It forwards the SeekBar's change and drag callbacks to the single listener that has
 * been set.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Arrays;

/**
 * Stand-in for DiscreteSeekBar (org.adw.library:discrete-seekbar, not served): a seek bar from
 * dsb_min to dsb_max (0 to 100 unless the layout says otherwise), starting at dsb_value, that
 * reports its value to an {@link OnProgressChangeListener}.
 */
public class DiscreteSeekBar extends SeekBar {

    /** The real listener's callbacks: the value, and the start and stop of a drag. */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        default void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        default void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }

    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library's own view, this is a plain platform SeekBar with no value indicator
        // bubble.
        super(context, attrs, defStyleAttr);
        int min = 0, max = 100, value = 0;
        String pkg = context.getPackageName();
        int maxId = context.getResources().getIdentifier("dsb_max", "attr", pkg);
        int minId = context.getResources().getIdentifier("dsb_min", "attr", pkg);
        int valueId = context.getResources().getIdentifier("dsb_value", "attr", pkg);
        if (attrs != null && maxId != 0 && minId != 0 && valueId != 0) {
            // obtainStyledAttributes wants the ids in ascending order
            int[] ids = {maxId, minId, valueId};
            Arrays.sort(ids);
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            max = a.getInteger(Arrays.binarySearch(ids, maxId), max);
            min = a.getInteger(Arrays.binarySearch(ids, minId), min);
            value = a.getInteger(Arrays.binarySearch(ids, valueId), min);
            a.recycle();
        }
        setMax(max);
        setMin(min);
        setProgress(value);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }
}
