package startup

import app.common.AppHolder
import app.startup.AppStartTask
import lormevo.auggruit.flashorit.technusio.Fundnles
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's start tasks, run once per process from the launch screen, off the main thread:
 * [AppStartTask] 0 (notification hub, daily check, first-launch flag), then 1 (cache upkeep).
 */
object StartupTasks {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun execute() {
        val app = AppHolder.application as? Fundnles ?: return
        if (!started.compareAndSet(false, true)) return
        Thread({
            AppStartTask(app, 0).run()
            AppStartTask(app, 1).run()
        }, "startup-tasks").start()
    }
}
