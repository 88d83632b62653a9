/*
 * Serializes work: execute wraps each command with a reference to this executor, appends it to the
 * deque under the lock, and starts it only when no task is active, while scheduleNext moves the
 * head of the deque into active and passes it to the delegate. The active field is the only sign
 * that a task is running, so whatever ends a task must call scheduleNext again for the queue to
 * move on. Which constructor runs depends on the argument's static type, and that choice sets
 * kind.
 */
package app.runtime

import app.animation.TaskRunnable
import app.tasks.ThreadPerTaskExecutor
import app.callbacks.RunnableTask
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Executor that queues tasks and hands them to [delegate] one at a time.
 * [kind] selects the wrapping and locking used for each delegate type.
 */
class SerialExecutor : Executor {

    /**
     * Null means idle; it is assigned from poll, so an empty deque resets it to null and the next
     * execute starts its task at once.
     */
    @JvmField var active: Runnable? = null
    @JvmField val kind: Int
    @JvmField val lock: Any
    @JvmField val tasks: ArrayDeque<Runnable>
    @JvmField val delegate: Executor

    /**
     * An ExecutorService or ThreadPerTaskExecutor argument whose static type is only Executor
     * lands here and gets kind 1.
     */
    constructor(executor: Executor) {
        this.kind = 1
        this.delegate = executor
        this.tasks = ArrayDeque()
        this.lock = Any()
    }

    constructor(executorService: ExecutorService) {
        this.kind = 2
        this.delegate = executorService
        this.tasks = ArrayDeque()
        this.lock = Any()
    }

    constructor(taskExecutor: ThreadPerTaskExecutor) {
        this.kind = 0
        this.lock = Any()
        this.tasks = ArrayDeque()
        this.delegate = taskExecutor
    }

    // -------------------------------------------------------------------------
    // Takes the next queued task and runs it on the delegate.
    // -------------------------------------------------------------------------
    fun scheduleNext() {
        when (kind) {
            0 -> synchronized(lock) {
                val r = tasks.poll()
                active = r
                if (r != null) {
                    delegate.execute(r)
                }
            }
            1 -> synchronized(lock) {
                val r = tasks.poll()
                active = r
                if (r != null) {
                    delegate.execute(r)
                }
            }
            else -> {
                val r = tasks.poll()
                active = r
                if (r != null) {
                    delegate.execute(r)
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Queues the wrapped command and starts it if nothing is running.
    // -------------------------------------------------------------------------
    override fun execute(command: Runnable) {
        when (kind) {
            0 -> synchronized(lock) {
                tasks.add(RunnableTask(3, this, command))
                // Only the first task queued while idle starts from here; later ones wait until
                // scheduleNext is called again.
                if (active == null) scheduleNext()
            }
            1 -> synchronized(lock) {
                tasks.offer(RunnableTask(5, command, this))
                if (active == null) scheduleNext()
            }
            else -> synchronized(lock) {
                tasks.add(TaskRunnable(this, command, false, 19))
                if (active == null) scheduleNext()
            }
        }
    }
}
