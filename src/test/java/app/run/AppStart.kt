package app.run

import analytics2.EventQueue
import app.settings.SettingsStore

/**
 * Lets the app's start (Fundnles) fetch the remote config from the backend; true once it is stored.
 * An upload that an earlier test left unfinished (its end posted to that test's looper) is let go first.
 */
fun awaitAppStart(): Boolean {
    EventQueue.uploading.set(false)
    return idleUntil { SettingsStore.readAdMode() != 0 }
}
