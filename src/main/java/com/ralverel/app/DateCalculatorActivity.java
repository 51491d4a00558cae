/*
 * Counts the days between two picked dates and moves a base date by a typed number of days. Three
 * Calendar fields hold the dates, and all start at the current moment. pickDate records in
 * pickedDate which date the open DatePickerDialog edits. The dialog's answer arrives through
 * DatePickerListener and onDateSet at setPickedDate, which writes that Calendar and redraws all
 * the dates. Card clicks arrive through static entry points that take the activity explicitly, so
 * the listener classes can reach the private methods.
 */
package com.ralverel.app;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.listeners.ActivityClickRouter;
import app.listeners.DateCalculatorClickListener;
import app.listeners.DatePickerListener;
import app.listeners.ToolClickListener;

import statusbar.StatusBarConfigurator;

/**
 * Date calculator: the number of days between a start and an end date (cards 1 and 2, shown in
 * textview3), and the date N days after (or, for a negative N, before) a base date (card 3, the
 * number in textview5, card 4 computes into textview6).
 */
public class DateCalculatorActivity extends AppCompatActivity {

    /**
     * The exact length of a UTC day. Days counted in UTC have no daylight-saving shifts, so
     * dividing by this is exact.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.cardview1) public MaterialCardView cardView1;
    @BindView(R.id.cardview2) public MaterialCardView cardView2;
    @BindView(R.id.textview1) public TextView textView1;
    @BindView(R.id.textview2) public TextView textView2;
    @BindView(R.id.textview3) public TextView textView3;
    @BindView(R.id.cardview3) public MaterialCardView cardView3;
    @BindView(R.id.cardview4) public MaterialCardView cardView4;
    @BindView(R.id.textview4) public TextView textView4;
    @BindView(R.id.textview5) public EditText textView5;
    @BindView(R.id.textview6) public TextView textView6;

    /**
     * All three dates start as now in the default time zone, so the day count first shows 0.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();
    private final Calendar baseDate = Calendar.getInstance();
    /** The date that the open picker sets: startDate, endDate or baseDate. */
    private Calendar pickedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calculator);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.日期计算器));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        cardView1.setOnClickListener(new DateCalculatorClickListener(this, 0));
        cardView2.setOnClickListener(new DateCalculatorClickListener(this, 1));
        cardView3.setOnClickListener(new ActivityClickRouter(this));
        cardView4.setOnClickListener(new ActivityClickRouter(this));
        // Fills the date labels before any pick is made; textview6 stays empty until calculate
        // runs.
        showDates();
    }

    public static String format(Calendar date) {
        // The formatter takes the date's own time zone, so the printed day is the one the
        // Calendar's fields hold.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setTimeZone(date.getTimeZone());
        return format.format(date.getTime());
    }

    /** Whole days from one date to the other, whichever comes first (times of day do not count). */
    public static long daysBetween(Calendar from, Calendar to) {
        // For example, 1 January to 1 March in a leap year gives 60 (31 days of January plus 29 of
        // February), in either argument order.
        return Math.abs(dayNumber(to) - dayNumber(from));
    }

    private static long dayNumber(Calendar date) {
        // Copies only the year, month and day into a cleared UTC Calendar, so the time is midnight
        // UTC and the millis are a whole multiple of DAY_MILLIS. The quotient is the day's number
        // counted from the epoch, negative before it.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / DAY_MILLIS;
    }

    /** The date that many days after the given one (before it when days is negative). */
    public static Calendar addDays(Calendar date, int days) {
        // The clone keeps the base date itself from moving across repeated calculations. Adding to
        // DAY_OF_MONTH carries into the month and year, so January 30 plus 3 gives February 2.
        Calendar result = (Calendar) date.clone();
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }

    private void showDates() {
        textView1.setText(format(startDate));
        textView2.setText(format(endDate));
        textView3.setText(String.valueOf(daysBetween(startDate, endDate)));
        textView4.setText(format(baseDate));
    }

    private void pickDate(Calendar date) {
        pickedDate = date;
        // Calendar.MONTH and the dialog's month both count from 0, so the value passes through
        // unchanged. The dialog opens on the date it will edit.
        new DatePickerDialog(this, new DatePickerListener(this), date.get(Calendar.YEAR),
                date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void setPickedDate(int year, int month, int dayOfMonth) {
        // No picker has been opened yet, so there is no date to set.
        if (pickedDate == null) {
            return;
        }
        // Only the year, month and day change; the time of day stays as it was.
        pickedDate.set(year, month, dayOfMonth);
        // Must run before showDates so that the text changes are animated.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        showDates();
    }

    private void calculate() {
        String text = textView5.getText().toString().trim();
        // Errors are shown on the field and nothing is computed, so textview6 keeps its last
        // result.
        if (TextUtils.isEmpty(text)) {
            textView5.setError(getString(R.string.请输入天数));
            return;
        }
        int days;
        try {
            // Accepts an optional sign, so "-10" gives the date ten days before the base. Values
            // beyond the int range fail like other non-integers.
            days = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            textView5.setError(getString(R.string.请输入整数));
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        textView6.setText(format(addDays(baseDate, days)));
    }

    // Entry points used by the click and date listener classes
    public static void pickStartDate(DateCalculatorActivity activity, View view) {
        activity.pickDate(activity.startDate);
    }

    public static void pickEndDate(DateCalculatorActivity activity, View view) {
        activity.pickDate(activity.endDate);
    }

    /** Card 3 picks the base date, card 4 computes. */
    public static void onViewClick(DateCalculatorActivity activity, View view) {
        // Any view other than card 4 opens the picker for the base date.
        if (view.getId() == R.id.cardview4) {
            activity.calculate();
        } else {
            activity.pickDate(activity.baseDate);
        }
    }

    public static void goBack(DateCalculatorActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * month is 0-based as the dialog reports it, which matches Calendar.MONTH.
     */
    public static void onDateSet(DateCalculatorActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.setPickedDate(year, month, dayOfMonth);
    }
}
