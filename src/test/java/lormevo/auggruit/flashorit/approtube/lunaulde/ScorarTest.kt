/*
 * Checks that the app's start enqueues Scorar as unique work under its class name. It then checks
 * that a single run succeeds, records a 60 s refresh delay and leaves no retry time.
 */
package lormevo.auggruit.flashorit.approtube.lunaulde

import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.run.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScorarTest {

    @Test
    fun theStartSchedulesScorarAndItsRefreshWaitsTheDefault60Seconds() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(Scorar::class.java.name).get().size)

        // the waiting refresh is the process's: a start in an earlier test may have left one
        Scorar::class.java.getDeclaredField("job").apply { isAccessible = true }.set(null, null)
        val worker = TestListenableWorkerBuilder<Scorar>(app).build()
        assertEquals(Result.success(), runBlocking { worker.doWork() })
        // The delay is recorded after doWork returns, so the test idles until it becomes non-zero.
        idleUntil { worker.pendingDelay != 0L }
        assertEquals(60_000L, worker.pendingDelay)
        assertEquals(0L, worker.lastRetryTime)
    }
}
