package app.listeners

import java.util.concurrent.Executor

/**
 * Executor from the build's merged lambda group (selected by [kind]); kind 0 is ProfileInstaller's
 * `Runnable::run`: it runs each task at once on the calling thread.
 */
class CallingThreadExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
