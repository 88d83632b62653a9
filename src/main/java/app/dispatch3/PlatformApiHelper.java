/*
 * Static wrappers around Android framework calls, each taking the object it acts on as a
 * parameter. Every framework member used here was added in API level 28, so callers must check the
 * SDK level before calling any of them.
 */
package app.dispatch3;

import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class PlatformApiHelper {
    /**
     * Arguments arrive as pid, uid, name, but the framework constructor takes the package name
     * first, so they are reordered here.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void consumeBottomInset(DisplayCutout cutout) {
        // The inset is read and discarded; the method returns nothing.
        cutout.getSafeInsetBottom();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void disableRepeat(AnimatedImageDrawable drawable) {
        // A repeat count of 0 makes the animation play once without looping.
        drawable.setRepeatCount(0);
    }

    public static int getMinStreamVolume(AudioManager manager) {
        // Always queries the music stream, whatever the caller needs.
        return manager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
