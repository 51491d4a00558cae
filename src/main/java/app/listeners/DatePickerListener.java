/*
 * Forwards the date chosen in a DatePickerDialog to either DateCalculatorActivity or
 * HistoryActivity. The constructor overload fixes kind as 0 or 1, and onDateSet casts the stored
 * activity back to that class before calling its static onDateSet.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.HistoryActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object activity;

    public DatePickerListener(DateCalculatorActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public DatePickerListener(HistoryActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // The picker, year, month and day are passed on unchanged. The month stays as Android's
        // DatePicker reports it, which is zero-based, so January arrives as 0.
        switch (this.kind) {
            case 0:
                DateCalculatorActivity.onDateSet((DateCalculatorActivity) this.activity, picker, year, month, dayOfMonth);
                return;
            default:
                HistoryActivity.onDateSet((HistoryActivity) this.activity, picker, year, month, dayOfMonth);
                return;
        }
    }
}
