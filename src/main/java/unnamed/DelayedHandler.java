package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs messages on its own thread and keeps those sent before the thread's looper
 * is ready until a handler exists.
 */
public class DelayedHandler {

    private volatile Handler handler;

    private final HandlerThread thread;
    private final Queue<PendingMessage> pendingTimed = new ConcurrentLinkedQueue<>();
    private final Queue<Message> pendingFront = new ConcurrentLinkedQueue<>();
    private final Object lock = new Object();

    public DelayedHandler(String tag) {
        thread = new LooperThread(tag);
    }

    class LooperThread extends HandlerThread {
        LooperThread(final String tag) {
            super(tag);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                handler = new Handler();
            }
            handler.post(new Dispatcher());
            // Keep the looper running even if a message throws
            for (;;) {
                try {
                    Looper.loop();
                } catch (final Throwable t) {
                }
            }
        }
    }
    static class PendingMessage {
        Message message;
        long time;

        PendingMessage(final Message message, final long time) {
            this.message = message;
            this.time = time;
        }
    }

    class Dispatcher implements Runnable {

        @Override
        public void run() {
            flushFront();
            flushDelayed();
        }

        void flushDelayed() {
            while (!pendingTimed.isEmpty()) {
                final PendingMessage pendingMessage = pendingTimed.poll();
                if (handler != null) {
                    handler.sendMessageAtTime(pendingMessage.message, pendingMessage.time);
                }
            }
        }

        void flushFront() {
            while (!pendingFront.isEmpty()) {
                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(pendingFront.poll());
                }
            }
        }
    }

    /**
     * Create a message that would call the Runnable
     * {@link Runnable#run Runnable.run()}.
     *
     * @param r
     *            The Runnable that will be executed.
     *
     * @return Returns a Message object which may be from a pool.
     */
    private Message obtainMessage(final Runnable r) {
        return Message.obtain(handler, r);
    }

    /**
     * Start the thread tied to this handler.
     */
    public void startThread() {
        thread.start();
    }

    /** Remove any pending posts of Runnable r that are in the message queue.
     */
    public final void removeCallbacks(final Runnable r) {
        if (!pendingTimed.isEmpty() || !pendingFront.isEmpty()) {
            // Also drop messages still waiting for the handler to be created
            com.bytedance.framwork.core.de.ha.u5e2.a(pendingTimed, r, SAME_RUNNABLE_MATCHER);
            com.bytedance.framwork.core.de.ha.u5e2.a(pendingFront, r, SAME_MESSAGE_MATCHER);
        }
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * Causes the Runnable r to be added to the message queue.
     * The runnable will be run on the thread to which this handler is
     * attached.
     *
     * @param r
     *            The Runnable that will be executed.
     *
     * @return Returns true if the Runnable was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.
     */
    public final boolean post(final Runnable r) {
        return sendMessageDelayed(obtainMessage(r), 0);
    }

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * after the specified amount of time elapses.
     * The runnable will be run on the thread to which this handler
     * is attached.
     * <b>The time-base is {@link SystemClock#uptimeMillis}.</b>
     *
     * @param r
     *            The Runnable that will be executed.
     * @param delayMillis
     *            The delay (in milliseconds) until the Runnable
     *            will be executed.
     *
     * @return Returns true if the Runnable was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.
     *
     *         Note that a result of true does not mean the Runnable will be processed -- if
     *         the looper is quit before the delivery time of the message
     *         occurs then the message will be dropped.
     */
    public final boolean postDelayed(final Runnable r, final long delayMillis) {
        return sendMessageDelayed(obtainMessage(r), delayMillis);
    }

    /**
     * Enqueue a message into the message queue after all pending messages
     * before (current time + delayMillis).
     *
     * @return Returns true if the message was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.  Note that a
     *         result of true does not mean the message will be processed -- if
     *         the looper is quit before the delivery time of the message
     *         occurs then the message will be dropped.
     */
    public final boolean sendMessageDelayed(final Message message, final long delayMillis) {
        long delay = delayMillis;
        if (delay < 0) {
            delay = 0;
        }
        return enqueueMessage(message, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Enqueue a message into the message queue after all pending messages
     * before the absolute time (in milliseconds) <var>uptimeMillis</var>.
     * <b>The time-base is {@link SystemClock#uptimeMillis}.</b>
     * Time spent in deep sleep will add an additional delay to execution.
     *
     * @param message The message to send
     * @param uptimeMillis The absolute time at which the message should be
     *         delivered, using the
     *         {@link android.os.SystemClock#uptimeMillis} time-base.
     *
     * @return Returns true if the message was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.  Note that a
     *         result of true does not mean the message will be processed -- if
     *         the looper is quit before the delivery time of the message
     *         occurs then the message will be dropped.
     */
    public final boolean enqueueMessage(final Message message, final long uptimeMillis) {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    pendingTimed.add(new PendingMessage(message, uptimeMillis));
                    return true;
                }
            }
        }
        return handler.sendMessageAtTime(message, uptimeMillis);
    }

    final static com.bytedance.framwork.core.de.ha.u5e2.ub8a<PendingMessage, Runnable> SAME_RUNNABLE_MATCHER = new com.bytedance.framwork.core.de.ha.u5e2.ub8a<PendingMessage, Runnable>(){
        @Override
        public boolean a(final PendingMessage obj, final Runnable criteria) {
            if (criteria == null) {
                return obj == null || obj.message == null || obj.message.getCallback() == null;
            } else {
                return (obj != null && obj.message != null && criteria.equals(obj.message.getCallback()));
            }
        }
    };
    final static com.bytedance.framwork.core.de.ha.u5e2.ub8a<Message, Runnable> SAME_MESSAGE_MATCHER = new com.bytedance.framwork.core.de.ha.u5e2.ub8a<Message, Runnable>(){
        @Override
        public boolean a(final Message obj, final Runnable criteria) {
            if (criteria == null) {
                return obj == null || obj.getCallback() == null;
            } else {
                return obj != null && criteria.equals(obj.getCallback());
            }
        }
    };
}
