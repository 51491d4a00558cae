package app.listeners;

import android.view.View;

import com.ralverel.app.DateCalculatorActivity;

/**
 * Kind 0 runs onPrimaryClick, and any other kind runs onSecondaryClick.
 */
public final class DateCalculatorClickListener implements View.OnClickListener {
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
            // Every nonzero kind reaches onSecondaryClick.
            default:
                DateCalculatorActivity.pickEndDate(this.activity, view);
                return;
        }
    }
}
