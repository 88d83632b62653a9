package lormevo.auggruit.flashorit.defmotiv;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import flags.ExitFlag;
import keys.ByteKeys;
import strings.StringDecoder;

/**
 * Base of the app's screens. A screen supplies its view binding through {@link #getBinding()}
 * (Kotlin subclasses override {@code getBinding()} and read it as {@code binding}); onCreate shows
 * the binding's root and then runs the hooks in this order:
 * onSetup (intent, back callbacks), onPreInit (click listeners), initData, initViews, setupViews,
 * setupToolbar, onPostInit (header bar), observeData, onLateSetup (view-model observers).
 * onPostCreate() runs from the framework's onPostCreate; onResumeHook (by default loadNativeAd)
 * runs on the first resume only, showNativeAd on every resume.
 */
public abstract class DameouslActivity extends AppCompatActivity {

    /** Request code of the location permission request. */
    public static final int REQUEST_LOCATION = 1001;
    /** Request code of the notification permission request (Android 13+). */
    public static final int REQUEST_NOTIFICATION = 1002;

    /** Privacy-policy address, a hidden string like the splash's links. */
    public static final String PRIVACY_URL = StringDecoder.decode(new byte[]{}, ByteKeys.KEY);

    /** Resume counter that subclasses bump in their onResume. */
    public long startTime;
    /** Second resume counter that subclasses bump in their onResume. */
    public long resumeCount;

    private boolean resumeHookDone;

    public abstract ViewBinding getBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetup();
        setContentView(getBinding().getRoot());
        onPreInit();
        initData();
        initViews();
        setupViews();
        setupToolbar();
        onPostInit();
        observeData();
        onLateSetup();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!resumeHookDone) {
            resumeHookDone = true;
            onResumeHook();
        }
        showNativeAd();
    }

    /** Reads the intent and registers callbacks; runs before the content view is set. */
    public void onSetup() {
    }

    /** Sets click listeners, right after the content view is set. */
    public void onPreInit() {
    }

    public void initViews() {
    }

    /** Runs after initViews: fills the header bar. */
    public void onPostInit() {
    }

    /** Runs last in onCreate: observes view models. */
    public void onLateSetup() {
    }

    /** Runs once the activity's onPostCreate has run. */
    public void onPostCreate() {
    }

    /** First resume only; by default loads the screen's native ad. */
    public void onResumeHook() {
        loadNativeAd();
    }

    public void loadNativeAd() {
    }

    /** Every resume. */
    public void showNativeAd() {
    }

    public void initData() {
    }

    public void setupViews() {
    }

    public void setupToolbar() {
    }

    public void observeData() {
    }

    /** Opens the privacy policy in the in-app web page. */
    public void openPrivacyPolicy() {
        new ExitFlag(23).show(this, PRIVACY_URL, PRIVACY_URL);
    }

    /** Opens the system location settings, else this app's settings page. */
    public void openLocationSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
            } catch (ActivityNotFoundException ignored) {
                // no settings screen on this device
            }
        }
    }

    /** Asks for fine and coarse location unless already granted. */
    public void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    /** On Android 13+, asks for the notification permission unless granted or finishing. */
    public void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isFinishing() || isDestroyed()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION);
        }
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(Context context, int resId) {
        showToast(context, resId);
    }

    /** A toast on a live activity; nothing when the activity is finishing or the text is empty. */
    public static void showMessage(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || message == null || message.isEmpty()) {
            return;
        }
        showToast(activity, message);
    }
}
