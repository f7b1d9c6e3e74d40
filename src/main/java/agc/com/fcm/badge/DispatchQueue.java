/*
 * The constructor starts the thread. run prepares a looper, creates the handler on it and then
 * releases the latch. postRunnable can be called from any thread: it blocks until the handler
 * exists, then queues the work to run in order on this thread. Nothing here quits the looper.
 */
package agc.com.fcm.badge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * A named background thread with its own looper; posted runnables run on it one after another.
 */
public class DispatchQueue extends Thread {

    private volatile Handler handler = null;
    private final CountDownLatch syncLatch = new CountDownLatch(1);

    public DispatchQueue(final String threadName) {
        setName(threadName);
        start();
    }

    /**
     * Waits until the thread's looper is ready, then queues the runnable.
     */
    public void postRunnable(Runnable runnable) {
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            // If interrupted while waiting, the runnable is dropped and the interrupt flag is
            // restored for the caller.
            Thread.currentThread().interrupt();
            return;
        }
        handler.post(runnable);
    }

    @Override
    public void run() {
        Looper.prepare();
        // new Handler() binds to this thread's looper because Looper.prepare ran first on this
        // thread.
        handler = new Handler();
        syncLatch.countDown();
        Looper.loop();
    }
}
