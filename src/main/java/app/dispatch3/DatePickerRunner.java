package app.dispatch3;

import app.reflect.PrivateLambdas;
import com.inmobi.media.U4;
import com.yandex.mobile.ads.impl.jh;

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
                // milliseconds: Material's range-error lambda, whose body the app build copied out
                // (DateFormatTextWatcher and its fields are package-private).
                PrivateLambdas.callOn(arg1, "lambda$createRangeErrorCallback$1", arg2);
                return;
            // Every index other than 0 and 1 hands the target and the long to jh.a.
            default:
                jh.a.dBB88((jh.a) arg1, arg2);
                return;
        }
    }
}
