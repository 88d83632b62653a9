// Stand-in for com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks of Firebase Crashlytics (served, but kept off the
// class path): the step of its task race that passes the first finished task's outcome on.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsTasks {
    private CrashlyticsTasks() {
    }

    /**
     * One racing task finished: its result or error completes [result]; when both were cancelled the
     * race is cancelled.
     */
    public static <T> Task<Void> raceStep(TaskCompletionSource<T> result, AtomicBoolean otherTaskCancelled,
            CancellationTokenSource cancellation, Task<T> task) {
        if (task.isSuccessful()) {
            result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            result.trySetException(task.getException());
        } else if (otherTaskCancelled.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
