package actions;

import android.view.View;

import com.google.android.material.datepicker.BBd_2;
import com.google.android.material.datepicker.d6BB_2;
import com.hjmobigps.location.R;

import app.listeners.FunctionHolder;
import app.widget.WidgetContentProvider;

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity;

import picker.DatePickerBuilder;

public final class GenelysClickListener implements View.OnClickListener {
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
                genelysActivity.getOnBackPressedDispatcher().d88B6();
                return;
            case 1:
                WidgetContentProvider widgetContentProvider2 = GenelysActivity.logger;
                genelysActivity.finish();
                return;
            default:
                WidgetContentProvider widgetContentProvider3 = GenelysActivity.logger;
                if (!genelysActivity.isFinishing() && !genelysActivity.isDestroyed() && !genelysActivity.getSupportFragmentManager().dB6dB()) {
                    genelysActivity.dismissSheet();
                    DatePickerBuilder builder = new DatePickerBuilder(new d6BB_2());
                    builder.selection = genelysActivity.startTime2;
                    builder.themeResId = R.style.aesteu;
                    BBd_2 picker = builder.build();
                    GenelysListCallback genelysListCallback = new GenelysListCallback(genelysActivity, 1);
                    FunctionHolder functionHolder = new FunctionHolder(genelysListCallback, 1);
                    picker.d6B6.add(functionHolder);
                    picker.show(genelysActivity.getSupportFragmentManager(), GenelysActivity.EXTRA_ID);
                }
                return;
        }
    }
}
