// Stand-in for com.applovin.impl.communicator.MessagingServiceImpl of the AppLovin SDK (not served): only the
// body of its thread factory is called here; it makes a plain daemon thread for the task.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {

    /** Body of its ThreadFactory: a daemon thread that runs the task. */
    public static Thread dBB86(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    }

    /** Body of its step that delivers a message; with no subscribers behind the stand-in it does nothing. */
    public static void d88B8(CommunicatorMessageImpl p0) {
    }
}
