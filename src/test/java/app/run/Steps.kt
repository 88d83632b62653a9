package app.run

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.api.ApiClient
import com.bumptech.glide.CommonHelpers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps [view]. CommonHelpers's click debounce keeps the last tap's time across the tests of one run while
 * each test's clock starts anew, so the tap first sets that time a debounce interval back.
 */
fun tap(view: View) {
    CommonHelpers::class.java.getDeclaredField("lastClickAt").apply { isAccessible = true }
        .setLong(null, SystemClock.elapsedRealtime() - 1000)
    view.performClick()
}

/** Taps [view] on [screen] and returns what the tap starts, once started (an ad step may come first). */
fun opens(screen: Activity, view: View): Intent? {
    shadowOf(screen).clearNextStartedActivities()
    tap(view)
    idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
    return shadowOf(screen).nextStartedActivity
}

/**
 * Runs the main looper, [step] of its time a turn, until [done] holds, letting background threads work
 * between (calls run on IO and report on Main); false if it does not hold within 30 s.
 */
fun idleUntil(step: Duration = Duration.ZERO, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return true
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    return false
}

/** [idleUntil], failing the test if [done] never holds. */
fun awaitMain(step: Duration = Duration.ZERO, done: () -> Boolean) = assertTrue("no answer in time", idleUntil(step, done))

/** Adds the friend with share [code] through the API and waits for the answer. */
fun addFriend(code: String) {
    var added: Any? = null
    ApiClient.postWithParamsAsync(MainScope(), code, { added = it }, { added = it })
    awaitMain { added != null }
}
