package prisario.optoondem.reviserrai.attenckl.estivasiv

import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import events.CallbackRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class BrikeenTest {

    @Test
    fun theStartSchedulesBrikeenAndItRunsTheRegisteredJobsOnceIn15Minutes() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(Brikeen::class.java.name).get().size)

        var runs = 0
        val job = { runs++; Unit }
        CallbackRegistry.callbacks.add(job)
        Brikeen.lastRunTime = 0 // the gate is the process's: a start in an earlier test may have closed it
        // WorkManager makes a new worker for every run; the second run moments later runs nothing
        repeat(2) { assertEquals(Result.success(), TestWorkerBuilder<Brikeen>(app, Executor { it.run() }).build().doWork()) }
        CallbackRegistry.callbacks.remove(job)
        assertEquals(1, runs)
    }
}
