/*
 * Typed Kotlin callback that starts one of three activities from an AppCompatActivity, picked by
 * the kind stored at construction: 0 and 1 select fixed screens, and every other value selects the
 * third. Each branch builds an explicit intent, marks it for a new task and starts it at once, and
 * the Boolean argument only has to unbox.
 */
package app.handlers;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity;
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity;
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityStarter implements Function1<Object, Unit> {
    public final int kind;
    public final AppCompatActivity context;

    public ActivityStarter(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.context = appCompatActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int i = this.kind;
        ((Boolean) obj).booleanValue();
        AppCompatActivity appCompatActivity = this.context;
        switch (i) {
            case 0:
                Intent intent = new Intent(appCompatActivity, LaunffeActivity.class);
                // All three kinds set FLAG_ACTIVITY_NEW_TASK, replacing any earlier flags on the
                // intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appCompatActivity.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intent intent2 = new Intent(appCompatActivity, FinmanitActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appCompatActivity.startActivity(intent2);
                return Unit.INSTANCE;
            // Negative kinds and anything above 1 all reach this branch.
            default:
                Intent intent3 = new Intent(appCompatActivity, LacnitActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appCompatActivity.startActivity(intent3);
                return Unit.INSTANCE;
        }
    }
}
