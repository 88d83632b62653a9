package prisario.optoondem.reviserrai.attenckl.estivasiv

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import events.CallbackRegistry

class Brikeen(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val now = System.currentTimeMillis()
        // Run the registered callbacks at most once every 15 minutes
        if (now - lastRunTime >= 60 * 15 * 1000) {
            lastRunTime = now
            CallbackRegistry.callbacks.forEach { it() }
        }

        return Result.success()
    }

    companion object {
        // WorkManager makes a new worker for every run: the gate lives as long as the process
        var lastRunTime: Long = 0
    }
}
