package prisario.optoondem.reviserrai.attenckl.estivasiv

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import registry.CallbackRegistry

class Brikeen(context: Context, params: WorkerParameters) : Worker(context, params) {
    var lastRunTime: Long = 0

    override fun doWork(): Result {
        val now = System.currentTimeMillis()
        // Run the registered callbacks at most once every 15 minutes
        if (now - lastRunTime >= 60 * 15 * 1000) {
            lastRunTime = now
            CallbackRegistry.callbacks.forEach { it() }
        }

        return Result.success()
    }
}
