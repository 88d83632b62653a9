package app.dispatch3;

import app.common.AppHolder;
import com.inmobi.media.U4;
import com.yandex.mobile.ads.impl.jh;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerRunner implements Runnable {

    public final int caseIndex;

    public final Object arg1;

    public final long arg2;

    public DatePickerRunner(Object target, long value, int i) {
        this.caseIndex = i;
        this.arg1 = target;
        this.arg2 = value;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                U4.a((U4) arg1, arg2);
                return;
            case 1:
                // Case 1 puts an error message on the date input for the given time in
                // milliseconds.
                com.google.android.material.datepicker.dB8dd_2 dateInput = (com.google.android.material.datepicker.dB8dd_2) arg1;
                dateInput.getClass();
                Calendar currentCalendar = com.google.android.material.datepicker.BB_2.d88B6();
                Calendar dateCalendar = com.google.android.material.datepicker.BB_2.dBB88(null);
                long millis = arg2;
                dateCalendar.setTimeInMillis(millis);
                // Within the current year the date is shown without the year
                String dateString = currentCalendar.get(1) == dateCalendar.get(1) ? com.google.android.material.datepicker.BB_2.dBB86("MMMd", Locale.getDefault()).format(new Date(millis)) : AppHolder.getDateString(millis);
                // Spaces become non-breaking, so the formatted date cannot wrap across lines.
                Object[] formatArgs = {dateString.replace(' ', '\u00a0')};
                // dateInput.B8 must be a format pattern with one placeholder, which receives the
                // date string.
                String message = String.format(dateInput.B8, formatArgs);
                dateInput.d6B6.setError(message);
                dateInput.BB.getError();
                dateInput.dd8B8.getClass();
                dateInput.d88BB.d88B8();
                return;
            // Every index other than 0 and 1 hands the target and the long to jh.a.
            default:
                jh.a.dBB88((jh.a) arg1, arg2);
                return;
        }
    }
}
