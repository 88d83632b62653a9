/*
 * Handles clicks for a GenelysActivity, with the stored variant choosing the action: 0 sends a
 * back press through the activity's back dispatcher, 1 finishes the activity, and any other value
 * opens a single-date Material date picker preselected with the activity's startTime2. The
 * picker's positive button is wired to a GenelysListCallback (variant 1) wrapped in a
 * FunctionHolder, so the chosen date is handed back to the same activity.
 */
package actions;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import com.hjmobigps.location.R;

import app.listeners.FunctionHolder;
import app.widget.WidgetContentProvider;

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity;

import picker.DatePickerBuilder;

public final class GenelysClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 opens the date picker.
     */
    public final int variant;
    public final GenelysActivity activity;

    public GenelysClickListener(GenelysActivity genelysActivity, int i) {
        this.variant = i;
        this.activity = genelysActivity;
    }

    @Override
    public final void onClick(View view) {
        GenelysActivity genelysActivity = this.activity;
        switch (this.variant) {
            case 0:
                WidgetContentProvider widgetContentProvider = GenelysActivity.logger;
                genelysActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                WidgetContentProvider widgetContentProvider2 = GenelysActivity.logger;
                genelysActivity.finish();
                return;
            default:
                WidgetContentProvider widgetContentProvider3 = GenelysActivity.logger;
                // A FragmentManager throws when a dialog is shown after it has saved its state, so
                // the picker is skipped when the activity is finishing, destroyed or past state
                // saving; the click then does nothing.
                if (!genelysActivity.isFinishing() && !genelysActivity.isDestroyed() && !genelysActivity.getSupportFragmentManager().isStateSaved()) {
                    // Any open sheet is closed first so the picker does not appear on top of it.
                    genelysActivity.dismissSheet();
                    DatePickerBuilder builder = new DatePickerBuilder(new SingleDateSelector());
                    builder.selection = genelysActivity.startTime2;
                    builder.themeResId = R.style.aesteu;
                    MaterialDatePicker picker = builder.build();
                    GenelysListCallback genelysListCallback = new GenelysListCallback(genelysActivity, 1);
                    FunctionHolder functionHolder = new FunctionHolder(genelysListCallback, 1);
                    picker.addOnPositiveButtonClickListener(functionHolder);
                    picker.show(genelysActivity.getSupportFragmentManager(), GenelysActivity.EXTRA_ID);
                }
                return;
        }
    }
}
