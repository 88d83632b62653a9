package startup

import app.common.AppHolder
import app.startup.AppStartTask
import lormevo.auggruit.flashorit.technusio.Fundnles

/**
 * The app's start tasks, run once per Application from its start (Fundnles; the launch screen's call
 * then finds them started), off the main thread:
 * [AppStartTask] 0 (notification hub, daily check, first-launch flag), then 1 (cache upkeep).
 */
object StartupTasks {
    private var started: Fundnles? = null

    @JvmStatic
    @Synchronized
    fun execute() {
        val app = AppHolder.application as? Fundnles ?: return
        if (started === app) return
        started = app
        Thread({
            AppStartTask(app, 0).run()
            AppStartTask(app, 1).run()
        }, "startup-tasks").start()
    }
}
