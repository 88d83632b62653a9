// Stand-in for com.inmobi.media.U4 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks (app.dispatch.TaskRunner and app.dispatch3 run them).
package com.inmobi.media;

public class U4 {
    /** Body of one of the SDK's internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(U4 owner) {
    }

    /** Body of the SDK's callback on a date value (app.dispatch3.DatePickerRunner); does nothing here. */
    public static void a(U4 owner, long value) {
    }

    /** The SDK's worker-thread factory (app.dispatch3.ThreadFactoryDispatcher case 0): a plain thread. */
    public static Thread a(Runnable task) {
        return new Thread(task);
    }

    /** The SDK's second worker-thread factory (case 1): a plain thread. */
    public static Thread b(Runnable task) {
        return new Thread(task);
    }
}
