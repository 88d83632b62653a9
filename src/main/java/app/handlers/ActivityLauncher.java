/*
 * Kotlin one-argument callback that opens one of three screens from a FragmentActivity, chosen by
 * the integer kind fixed at construction. The Boolean argument is only unboxed and otherwise
 * ignored, so every call starts an activity whatever its value. The result is always Unit.
 */
package app.handlers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity;
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity;
import lormevo.auggruit.flashorit.aversen.figuhel.RudisumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityLauncher implements Function1 {
    public final int kind;
    public final FragmentActivity context;

    public ActivityLauncher(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.context = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ((Boolean) obj).booleanValue();
        FragmentActivity fragmentActivity = this.context;
        switch (i) {
            case 0:
                Intent intent = new Intent(fragmentActivity, PermagraphActivity.class);
                // setFlags replaces any flags the intent already has.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragmentActivity.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intent intent2 = new Intent(fragmentActivity, RudisumActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragmentActivity.startActivity(intent2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, and unlike the other two branches this intent
            // keeps its default flags.
            default:
                fragmentActivity.startActivity(new Intent(fragmentActivity, RequatteActivity.class));
                return Unit.INSTANCE;
        }
    }
}
