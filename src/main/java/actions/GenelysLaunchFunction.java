/*
 * Function that, when invoked, starts GenelysActivity from the captured activity and passes the
 * captured value, coordinates, title and description as Intent extras. The Boolean argument is
 * checked but never read, so the launch happens for both true and false.
 */
package actions;

import strings.StringDecoder;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenelysLaunchFunction implements Function1 {
    public final AppCompatActivity activity;
    public final String value;
    public final double latitude;
    public final double longitude;
    public final String title;
    public final String description;

    public GenelysLaunchFunction(AppCompatActivity appCompatActivity, String value, double latitude, double longitude, String title,
            String description) {
        this.activity = appCompatActivity;
        this.value = value;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.description = description;
    }

    /**
     * The cast on the argument makes a null argument throw NullPointerException and any other type
     * throw ClassCastException; after that the Intent is built and started, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        AppCompatActivity appCompatActivity = this.activity;
        Intent intent = new Intent(appCompatActivity, GenelysActivity.class);
        // Each extra key is decoded from its byte array with the shared ByteKeys key every time
        // this runs.
        intent.putExtra(StringDecoder.ByteStrings.decode(new byte[]{3, 23}, keys.ByteKeys.key), this.value);
        intent.putExtra(StringDecoder.ByteStrings.decode(new byte[0], keys.ByteKeys.key), this.latitude);
        intent.putExtra(StringDecoder.ByteStrings.decode(new byte[0], keys.ByteKeys.key), this.longitude);
        intent.putExtra(StringDecoder.ByteStrings.decode(new byte[0], keys.ByteKeys.key), this.title);
        intent.putExtra(StringDecoder.ByteStrings.decode(new byte[0], keys.ByteKeys.key), this.description);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000); setFlags replaces any flags
        // already on the Intent.
        intent.setFlags(268435456);
        appCompatActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
