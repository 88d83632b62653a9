// Stand-in for com.ralnevan.insight.task.ScheduleTask of the in-house ralnevan insight SDK (not served): one task the schedule runs.
package com.ralnevan.insight.task;

public interface ScheduleTask {
    void execute();
}
