/*
 * Keeps ActivityStack in step with the app's activity lifecycle. Every callback first passes its
 * activity to ActivityStack.track. Creation and destruction add the activity to
 * ActivityStack.activities and remove it again, while starts and stops raise and lower
 * activityCount. When a stop brings the count to zero the started flag is set, and the next start
 * clears it, so the flag marks a return from a state with no started activity.
 */
package app.location

import android.app.Activity
import android.app.Application
import android.os.Bundle
import keys.ByteKeys
import strings.StringDecoder

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ActivityStack.track(activity)
        ActivityStack.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ActivityStack.track(activity)
        if (ActivityStack.started) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            ActivityStack.started = false
        }
        // Each start must be matched by a stop, or the count never returns to zero and the flag is
        // never set again.
        ActivityStack.activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ActivityStack.track(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ActivityStack.track(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ActivityStack.track(activity)

        // The count is lowered before the comparison, so with one started activity 1 becomes 0
        // here and the flag is set.
        ActivityStack.activityCount--
        if (ActivityStack.activityCount == 0) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            ActivityStack.started = true
        }
    }

    /**
     * 实例销毁被调用，移除相应的引用
     */
    override fun onActivityDestroyed(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ActivityStack.track(activity)
        ActivityStack.activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
