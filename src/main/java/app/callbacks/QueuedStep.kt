package app.callbacks

import java.util.concurrent.Executor

/**
 * Written from its one use, app.dispatch.TaskRunner kind 2 (a library's merged step that nothing in
 * the app creates, matching no class on the class path): a [step] and the [executor] it is queued on.
 */
class QueuedStep(@JvmField val executor: Executor, @JvmField val step: Runnable)
