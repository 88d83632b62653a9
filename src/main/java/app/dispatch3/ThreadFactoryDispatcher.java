/*
 * Supplies threads through ThreadFactory in one of four ways chosen by caseIndex: cases 0 and 1
 * delegate to U4, case 2 to MessagingServiceImpl, and any other value builds a daemon thread
 * directly.
 */
package app.dispatch3;

import strings.StringDecoder;

import keys.ByteKeys;

import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.U4;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryDispatcher implements ThreadFactory {
    public final int caseIndex;

    public ThreadFactoryDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (caseIndex) {
            case 0:
                return U4.a(r);
            case 1:
                return U4.b(r);
            case 2:
                return MessagingServiceImpl.dBB86(r);
            default:
                // The thread name is decoded at run time from these bytes with ByteKeys.key, so
                // each new thread gets a freshly built name string.
                Thread thread = new Thread(r, StringDecoder.decode(new byte[]{57, 3, 116, 89, 91, 100, 24, 26, 69, 82, 74}, ByteKeys.key));
                // Daemon status lets the JVM exit without waiting for this thread, and it must be
                // set before the thread starts.
                thread.setDaemon(true);
                return thread;
        }
    }
}
