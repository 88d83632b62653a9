/*
 * Declares a single show method that receives the Activity to act on.
 */
package app.ads7;

import android.app.Activity;

public interface AdShower {
    void show(Activity activity);
}
