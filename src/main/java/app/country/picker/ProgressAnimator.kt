package app.country.picker

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import kotlinx.coroutines.delay

/**
 * Handles animation of the progress bar.
 */
internal class ProgressAnimator(private val activity: RequatteActivity) {

    suspend fun animate() {
        var progress = 0
        val startTime = System.currentTimeMillis()
        
        // Phase 1: 0-30% (0-1500ms)
        // Phase 2: 30-60% (1500-5000ms)
        // Phase 3: 60-85% (5000-10000ms)
        // Phase 4: up to 90%, held while the state stays PendingLookup
        // Phase 5: up to 100% once the state is LocatedAddress
        
        while (progress < 100 && activity.viewModel.result.value is PendingLookup) {
            val now = System.currentTimeMillis()
            val elapsed = now - startTime
            
            when {
                elapsed < 1500 -> {
                    // Speed: moves 0-30% in 1.5s
                    progress = (30 * elapsed / 1500).toInt()
                }
                elapsed < 5000 -> {
                    // Speed: moves 30-60% in 3.5s
                    progress = 30 + (30 * (elapsed - 1500) / 3500).toInt()
                }
                elapsed < 10000 -> {
                    // Speed: moves 60-85% in 5.0s
                    progress = 60 + (25 * (elapsed - 5000) / 5000).toInt()
                }
                else -> {
                    // Creep up to 90% and hold there until the state changes
                    if (progress < 90) {
                        progress++
                    }
                }
            }
            
            activity.binding.loadingBar.progress = progress
            delay(100) // Check every 100ms
        }
        
        // If the state turned to LocatedAddress while at lower progress, jump to 100%
        if (activity.viewModel.result.value is LocatedAddress) {
            while (progress < 100) {
                progress += 100
                if (progress > 100) progress = 100
                activity.binding.loadingBar.progress = progress
                delay(50)
            }
        }
    }
}
