/*
 * Runs AddressLookupTask on a fresh single-thread executor for each attempt until one returns a
 * non-empty string. It gives up and returns null when the attempts run out, when the overall time
 * budget is nearly spent, or when the wait is cancelled.
 */
package app.location

import android.content.Context
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun lookupRetry(
    context: Context,
    latitude: Double,
    longitude: Double,
    maxAttempts: Int,
    timeoutMillis: Long
): String? {
    val startTime = System.currentTimeMillis()

    repeat(maxAttempts) { attempt ->
        val elapsed = System.currentTimeMillis() - startTime
        val remaining = timeoutMillis - elapsed

        // With 500 ms or less left, no further attempt is started.
        if (remaining <= 500) {
            return null
        }

        // Earlier attempts get half of what is left, but at least 1000 ms: 8000 ms left gives
        // 4000, and 1500 left gives 1000. The last attempt gets everything that remains.
        val attemptTimeout = if (attempt < maxAttempts - 1) {
            (remaining / 2).coerceAtLeast(1000)
        } else {
            remaining
        }

        val executorService = Executors.newSingleThreadExecutor()

        try {
            val future = executorService.submit(
                AddressLookupTask(context, latitude, longitude)
            )

            // A timeout or a failure in the task throws here and lands in the generic catch, which
            // moves on to the next attempt.
            val lookupResult = future.get(attemptTimeout, TimeUnit.MILLISECONDS) as String?

            if (lookupResult != null && lookupResult.isNotEmpty()) {
                return lookupResult
            }

            if (attempt < maxAttempts - 1) {
                delay(300)
            }
        } catch (e: CancellationException) {
            return null
        } catch (e: Exception) {
            // Continue to next retry
        } finally {
            // Interrupts the lookup thread whatever the outcome, so a task that timed out does not
            // keep running on its executor.
            executorService.shutdownNow()
        }
    }

    return null
}
