package foreground

import androidx.work.impl.model.WorkSpecDao
import app.common.WorkProcessor

/**
 * What moves a running work into the foreground (WorkManager's WorkForegroundUpdater, in the app's
 * copy of its internals): the work table ([workSpecDao]) to check that the work still runs, and the
 * [processor] that runs it and holds the foreground service's wake lock. Its setForegroundAsync body
 * is ad.display.SwitchAction kind 2.
 */
class LogScope(
    @JvmField val workSpecDao: WorkSpecDao,
    @JvmField val processor: WorkProcessor
)
