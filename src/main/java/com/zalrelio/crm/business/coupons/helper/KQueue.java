package com.zalrelio.crm.business.coupons.helper;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * <p>
 * A queue that runs its elements one after another
 * on a single worker thread
 * </p>
 */
@EBean
public class KQueue<T> {

    private final static String TAG = KQueue.class.getCanonicalName();
    /**
     * Thread-safe because add/remove come from callers while the worker thread and the 5-second
     * scheduler read and prune it.
     */
    private final Queue<T> mCartExecutors = new ConcurrentLinkedQueue<>();
    private ExecutorService mCartExecutorExecutionWorker;
    protected QueueExecutionManager<T> mCallback;
    @Bean
    protected QueueProcessingWatcher mWatcher;
    private QueueOptimizer<T> mCartQueueOptimizer;

    /**
     * executes the item on a single threaded executor worker
     *
     * @param cartExecutor the item that should be executed
     */
    private void executeWithExecutorWorker(final T cartExecutor) {
        // Runs on the single worker thread, so executions never overlap; each finished item
        // triggers the next via workOnCartQueue.
        mCartExecutorExecutionWorker.execute(() -> {
            // an item might have been removed from the queue before it could be executed
            if (!mCartExecutors.contains(cartExecutor)) {
                return;
            }

            Log.d(TAG, "executing " + cartExecutor);

            // remove all elements from queue that do not have to be executed
            if (mCartQueueOptimizer != null) {
                // Obsolete items are dropped before running this one, so a later item can cancel
                // earlier ones; the current item stays unless the optimizer returns it.
                mCartExecutors.removeAll(mCartQueueOptimizer.getObsoleteExecutors(cartExecutor, mCartExecutors));
            }

            // execute item
            mCallback.executeExecutor(cartExecutor);
            // and prune from queue correspondingly
            mCartExecutors.remove(cartExecutor);

            Log.d(TAG, "executed " + cartExecutor);

            // Chains to the next head; with an empty queue this ends in stopProcessingIfNeeded.
            workOnCartQueue();
        });
    }

    /**
     * adds an item to the queue and starts processing
     *
     * @param cartExecutor the item that should be queued
     */
    public void add(T cartExecutor) {
        // Only enqueues and signals start; actual execution waits for the next workOnCartQueue, at
        // most about 5 seconds via the scheduler.
        mCartExecutors.add(cartExecutor);
        mWatcher.startProcessing();
    }

    /**
     * clears and stops all executors which are currently queued
     */
    public void clear() {
        // clear all remaining references
        mCartExecutors.clear();
        // stop all currently executing executors
        mCartExecutorExecutionWorker.shutdownNow();
        // Tasks already submitted are dropped by shutdownNow, and the running one is interrupted;
        // waits up to 1000 ms before replacing the worker.
        try {
            // wait for last worker to finish
            mCartExecutorExecutionWorker.awaitTermination(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.e(TAG, e.toString());
        }
        // create new worker
        mCartExecutorExecutionWorker = Executors.newSingleThreadExecutor();
    }

    @AfterInject
    public void init() {
        // Each call builds a new worker and a new scheduler; the old scheduler is never shut down,
        // so repeated init leaves an extra 5-second poller running.
        mCartExecutorExecutionWorker = Executors.newSingleThreadExecutor();

        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // Polls every 5 seconds after a 5-second delay so items added with add() get picked up
        // even when no chain is running.
        scheduler.scheduleAtFixedRate(this::workOnCartQueue, 5, 5, TimeUnit.SECONDS);
    }

    /**
     * removes an item from the queue
     *
     * @param cart The item that should be removed
     */
    public void remove(T cart) {
        mCartExecutors.remove(cart);
    }

    /**
     * Must be called before the queue runs an item, since executeWithExecutorWorker calls
     * mCallback without a null check.
     */
    public void setCallback(QueueExecutionManager<T> callback) {
        mCallback = callback;

        // route forward processing callbacks
        mWatcher.setProcessingCallback(new QueueProcessingWatcher.QueueProcessingListener() {
            @Override
            public void onStartProcessing() {
                mCallback.onStartProcessing();
            }

            @Override
            public void onStopProcessing() {
                mCallback.onStopProcessing();
            }
        });
    }

    /**
     * set an optimizer that tells the queue which executors to remove if a new executor is started
     *
     * @param optimizer the optimizer to use
     */
    public void setQueueOptimizer(QueueOptimizer<T> optimizer) {
        mCartQueueOptimizer = optimizer;
    }

    /**
     * Synchronized so the scheduler and the worker chain read the head and update the count as one
     * step; the same head can still be submitted twice, and the contains check only skips it once
     * it is removed.
     */
    public synchronized void workOnCartQueue() {
        // get the element from the queue
        T cartExecutor = mCartExecutors.peek();
        // update the statistics module with the current count of elements in the queue
        mWatcher.updateProcessingCount(mCartExecutors.size());

        // we are done here if no elements on the stack are found
        if (cartExecutor == null) {
            // stop processing animation
            mWatcher.stopProcessingIfNeeded();
            // Only stops when the count just recorded was 0, which matches the null head here.
            return;
        }
        executeWithExecutorWorker(cartExecutor);
    }
}
