package ads.dispatch

import java.util.concurrent.Executor

/** Runs each command at once on the calling thread (EventStoreTask's future listeners). */
enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
