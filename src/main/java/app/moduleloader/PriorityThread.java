/*
 * Runs one of several thread bodies, picked by an int that the constructor takes or implies. The
 * bodies are a parked thread at lowest priority; worker loops that drain WorkItemQueue or
 * PendingTaskQueue until each queue's stop sentinel is taken; a background-priority run of the
 * given Runnable; a loop that hands timed-out LockedQueue nodes their timedOut() call; or a plain
 * Thread run. The queue loops take items under the queue class's monitor and execute them outside
 * it. The timeout loop takes nodes under LockedQueue's shared Lock.
 */
package app.moduleloader;

import android.os.Process;

import workqueue.WorkItemQueue;

import pending.PendingTaskQueue;

import timeout.LockedQueue;
import timeout.QueueNode;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;

public final class PriorityThread extends Thread {

    /**
     * Acts as the case selector for run(). It is not the value passed to
     * Process.setThreadPriority.
     */
    public final int priority;

    /**
     * Implies case 4: the Runnable runs at background priority.
     */
    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.priority = 4;
    }

    /**
     * Implies value 2, which has no case in run(), so the Runnable runs at the thread's inherited
     * priority.
     */
    public PriorityThread(Runnable runnable, String string) {
        super(runnable, string);
        this.priority = 2;
    }

    /**
     * Takes the selector directly, so this is how cases 1, 3 and 5 are reached. This constructor
     * has no Runnable, so the default case would run nothing.
     */
    public PriorityThread(String name, int priority) {
        super(name);
        this.priority = priority;
    }

    /**
     * Implies case 0, the parked thread.
     */
    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.priority = 0;
    }

    @Override
    public void run() {
        switch (this.priority) {
            case 0:
                // Drops to Android's lowest thread priority, 19, before parking.
                Process.setThreadPriority(19);
                // Parks the thread until it is interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 1:
                while (true) {
                    // An InterruptedException is swallowed and the loop resumes, so interrupting
                    // does not stop this worker; taking the stop sentinel is its normal exit.
                    try {
                        WorkItemQueue queueItem;
                        // Taking and checking for the sentinel happen under the class monitor, so
                        // workers running this code can't interleave them. execute() runs after
                        // the monitor is released, so a long item doesn't block other workers from
                        // taking.
                        synchronized (WorkItemQueue.class) {
                            queueItem = WorkItemQueue.take();
                            // A null take executes nothing and waits again.
                            if (queueItem == null) {
                                continue;
                            }
                            // Clearing stopItem after a match means a later take can't be matched
                            // against the same sentinel.
                            if (queueItem == WorkItemQueue.stopItem) {
                                WorkItemQueue.stopItem = null;
                                return;
                            }
                        }
                        queueItem.execute();
                    } catch (InterruptedException ignored) {}
                }
            // The same loop as case 1, run against PendingTaskQueue and its stopTask sentinel.
            case 3:
                while (true) {
                    try {
                        PendingTaskQueue recordingQueue;
                        synchronized (PendingTaskQueue.class) {
                            recordingQueue = PendingTaskQueue.take();
                            if (recordingQueue == null) {
                                continue;
                            }
                            if (recordingQueue == PendingTaskQueue.stopTask) {
                                PendingTaskQueue.stopTask = null;
                                return;
                            }
                        }
                        recordingQueue.execute();
                    } catch (InterruptedException ignored) {}
                }
            case 4:
                // Background priority, 10, then the Runnable given to the constructor.
                Process.setThreadPriority(10);
                super.run();
                return;
            case 5:
                while (true) {
                    try {
                        while (true) {
                            LockedQueue.access$getCompanion$p().getClass();
                            // Every pass holds LockedQueue's shared lock while taking a node, and
                            // the finally releases it before any node's timedOut() runs.
                            Lock lock = LockedQueue.access$getLock$cp();
                            lock.lock();
                            LockedQueue queueNode;
                            takeNode: {
                                try {
                                    LockedQueue.access$getCompanion$p().getClass();
                                    queueNode = QueueNode.takeTimedOut();
                                    // Any node that isn't the current head, null included, leaves
                                    // the labelled block, so the loop can act on it and continue.
                                    if (queueNode != LockedQueue.access$getHead$cp()) {
                                        Unit unit = Unit.INSTANCE;
                                        break takeNode;
                                    }
                                    LockedQueue.access$getCompanion$p();
                                    // Taking the head itself clears the head, and the thread ends
                                    // once the finally has unlocked.
                                    LockedQueue.access$setHead$cp(null);
                                } finally {
                                    lock.unlock();
                                }
                                return;
                            }
                            // timedOut() runs with the lock released. A null take just loops
                            // again.
                            if (queueNode != null) {
                                queueNode.timedOut();
                            }
                        }
                    } catch (InterruptedException interruptedException) {
                    }
                }
            // Value 2 and any other value without a case end up here.
            default:
                super.run();
                return;
        }
    }
}
