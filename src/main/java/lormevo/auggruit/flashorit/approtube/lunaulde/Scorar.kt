package lormevo.auggruit.flashorit.approtube.lunaulde

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import strings.StringDecoder
import app.common.AppHolder
import keys.ByteKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location.PrefsHelper
import app.sync.RefreshTask

class Scorar(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    val tag = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    var pendingDelay: Long = 0L
    var lastRetryTime: Long = 0


    override suspend fun doWork(): Result {

        // prevent double-calls
        if (job?.isActive != true) {
            val delay = PrefsHelper.getDelay(
                60000L,
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                AppHolder.instance
            )
            job = CoroutineScope(Dispatchers.IO).launch(block = RefreshTask(this@Scorar, delay, null))
        }
        return Result.success()
    }


    companion object {
        private var job: Job? = null
    }
}
