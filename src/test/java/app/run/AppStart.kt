package app.run

import analytics2.EventQueue
import app.settings.SettingsStore
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper's due tasks until [done] holds, letting background threads work between (5 s at most). */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(250) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Lets the app's start (Fundnles) fetch the remote config from the backend; true once it is stored.
 * An upload that an earlier test left unfinished (its end posted to that test's looper) is let go first.
 */
fun awaitAppStart(): Boolean {
    EventQueue.uploading.set(false)
    return idleUntil { SettingsStore.readAdMode() != 0 }
}
