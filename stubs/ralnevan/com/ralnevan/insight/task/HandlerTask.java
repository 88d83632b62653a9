// Stand-in for com.ralnevan.insight.task.HandlerTask of the in-house ralnevan insight SDK (not served): a scheduled task that does no work on its handler.
package com.ralnevan.insight.task;

import android.os.Handler;

public final class HandlerTask implements ScheduleTask {
    public HandlerTask(Handler handler) {
    }

    @Override
    public void execute() {
    }
}
