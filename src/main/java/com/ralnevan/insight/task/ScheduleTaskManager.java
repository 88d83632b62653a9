/*
 * Collects scheduled tasks once at creation and runs them in list order on each execute call,
 * catching any Throwable per task. The private constructor, reached via create, adds a HandlerTask
 * on the given Handler only when Environment reports the context enabled.
 */
package com.ralnevan.insight.task;

import android.content.Context;
import android.os.Handler;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.util.Environment;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {
    private List<ScheduleTask> tasks = new ArrayList<>(3);

    public static ScheduleTaskManager create(Handler handler, Context context){
        return new ScheduleTaskManager(handler,context);
    }

    public final void execute(){
        ApmLogger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for(ScheduleTask task:tasks){
            try {
                task.execute();
            }catch (Throwable th){
                // a failing task does not stop the remaining ones
            }
        }
    }

    private ScheduleTaskManager(Handler handler, Context context){
        // When disabled, the list stays empty, so execute only logs a task size of 0.
        if(Environment.isEnabled(context)) {
            tasks.add(new HandlerTask(handler));
        }
    }
}
