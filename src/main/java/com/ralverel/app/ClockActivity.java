/*
 * Full-screen clock that keeps the display on and refreshes itself once a second. A Timer thread
 * fires every 1000 ms, starting immediately, and posts a ScreenJob to the UI thread, since views
 * may only be touched there. onDestroy cancels the timer so the ticks stop with the activity.
 * Tapping swaps the colour scheme: toggleColors flips lightColors and animates the background and
 * both text views towards opposite colours over 800 ms.
 */
package com.ralverel.app;

import com.robinhood.ticker.TickerUtils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.activity.ScreenJob;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.zyl.lyzyl.R;

import com.gyf.immersionbar.BarHide;
import com.robinhood.ticker.TickerView;

import java.util.Timer;
import java.util.TimerTask;

import statusbar.StatusBarConfigurator;

import listeners.ScreenTapListener;
import app.listeners.StringDecryptor;

public class ClockActivity extends AppCompatActivity {

    /**
     * Owned by this activity and cancelled in onDestroy, after which it accepts no more tasks.
     */
    private final Timer _timer = new Timer();
    /**
     * False while the dark scheme is shown (black background, white text), which toggleColors
     * treats as the starting state.
     */
    private boolean lightColors = false;

    private CoordinatorLayout root;
    public TickerView tickerView;
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        final StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        // Bars are hidden and full screen is set on the configurator before init applies them.
        statusBarConfigurator.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBarConfigurator.params.fullScreen = true;
        statusBarConfigurator.init();
        final Window _window = this.getWindow();
        // Keeps the display awake while this window is visible.
        _window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        root = findViewById(R.id.root);
        tickerView = findViewById(R.id.tickerView);
        textView = findViewById(R.id.textView);
        // Digits animate through the number character list and overshoot slightly before settling.
        tickerView.setAnimationInterpolator(new OvershootInterpolator());
        tickerView.setCharacterLists(TickerUtils.provideNumberList());
        TimerTask timerTask = new TimerTask() {
            @Override
            @SuppressLint("SimpleDateFormat")
            public void run() {
                // Runs on the timer thread, so the work is handed over to the UI thread.
                runOnUiThread(new ScreenJob(ClockActivity.this));
            }
        };
        // A delay of 0 gives an immediate first tick; fixed rate keeps ticks aligned to the start
        // time rather than drifting with how long each task takes.
        _timer.scheduleAtFixedRate(timerTask, 0, 1000);
        root.setOnClickListener(new ScreenTapListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown so no further jobs are posted for a destroyed
        // activity.
        _timer.cancel();
        super.onDestroy();
    }
	
    public static void onRootClick(ClockActivity activity, View view) {
        activity.toggleColors(view);
    }

    private void toggleColors(View view) {
        ObjectAnimator animator;
        // ArgbEvaluator interpolates each colour channel separately; without it the ints would be
        // interpolated as plain numbers and pass through unrelated colours. Example: leaving light
        // mode, root goes from 0xffffffff to 0xff000000 while the text goes the other way.
        if(lightColors){
            lightColors = false;
            // Property names are decrypted; each animator is started before the variable is reused
            // for the next view.
            animator = ObjectAnimator.ofInt(root, StringDecryptor.decrypt(""), new int[]{0xffffffff, 0xff000000});
            animator.setDuration(800);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
            animator = ObjectAnimator.ofInt(tickerView, StringDecryptor.decrypt(""), new int[]{0xff000000, 0xffffffff});
            animator.setDuration(800);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
            animator = ObjectAnimator.ofInt(textView, StringDecryptor.decrypt(""), new int[]{0xff000000, 0xffffffff});
            animator.setDuration(800);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
        }else {
            // Entering light mode turns the background from black to white and the ticker and
            // label from white to black.
            lightColors = true;
            animator = ObjectAnimator.ofInt(root, StringDecryptor.decrypt(""), new int[]{0xff000000, 0xffffffff});
            animator.setDuration(800);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
            animator = ObjectAnimator.ofInt(tickerView, StringDecryptor.decrypt(""), new int[]{0xffffffff, 0xff000000});
            animator.setDuration(800);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
            animator = ObjectAnimator.ofInt(textView, StringDecryptor.decrypt(""), new int[]{0xffffffff, 0xff000000});
            animator.setDuration(800);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
        }
    }
}
