package app.countdown

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownViewModel : ViewModel() {
    val events = MutableLiveData<Pair<Int, Boolean>>()
    var job: Job? = null
    var started = false

    /** [job] and [started] under the names the screen's pause handler uses. */
    var countdownJob: Job?
        get() = job
        set(value) {
            job = value
        }

    var isCounting: Boolean
        get() = started
        set(value) {
            started = value
        }

    fun startCountdown(scope: CoroutineScope, totalElapsedSeconds: Int) {
        if (started) {
            return
        }
        job?.cancel()
        job = scope.launch {
            advancePages(totalElapsedSeconds)
        }
    }

    // Emits (3, false) every 3 s to turn the page until three steps have passed, then runs the final countdown
    suspend fun advancePages(totalElapsedSeconds: Int) {
        if (totalElapsedSeconds < 3) {
            var phaseElapsed = totalElapsedSeconds
            delay(3000L)
            while (true) {
                phaseElapsed++
                events.postValue(Pair(3, false))
                if (phaseElapsed >= 3) {
                    break
                }
                delay(3000L)
            }
        }
        finishCountdown()
    }

    // Emits 2, 1, 0 one second apart, then (-1, true) to leave the screen
    suspend fun finishCountdown() {
        started = true
        for (step in 0..2) {
            delay(1000L)
            events.postValue(Pair(2 - step, false))
        }
        delay(300L)
        events.postValue(Pair(-1, true))
    }
}
