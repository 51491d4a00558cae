/*
 * Click listener that hands a view click to one of two static date-picking methods of
 * DateCalculatorActivity, chosen by a kind fixed at construction.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DateCalculatorActivity;

/**
 * Kind 0 runs pickStartDate, and any other kind runs pickEndDate.
 */
public final class DateCalculatorClickListener implements View.OnClickListener {
    /**
     * Set once by the caller and never range-checked, so values such as 1, 7 and -1 all behave
     * alike.
     */
    public final int kind;
    public final DateCalculatorActivity activity;

    public DateCalculatorClickListener(DateCalculatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DateCalculatorActivity.pickStartDate(this.activity, view);
                return;
            // Every nonzero kind reaches pickEndDate.
            default:
                DateCalculatorActivity.pickEndDate(this.activity, view);
                return;
        }
    }
}
