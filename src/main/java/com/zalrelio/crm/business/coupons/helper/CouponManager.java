/*
 * Queues coupon workers and tells registered listeners when processing starts or stops and when
 * the UI should lock or unlock. addExecutor lets a worker act on the cache and wallet, may lock
 * the UI, enqueues it and can start the queue. The queue calls executeExecutor, which runs the
 * worker with the user id, wallet and rest caller and then unlocks the UI if the worker asks for a
 * lock. Every notification is posted to the main thread. afterInject must run before use so the
 * queue has its optimiser and this manager as callback.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.oxo42.stateless4j.delegates.Action1;
import com.google.gson.Gson;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.crm.business.coupons.networking.CouponQueueWorker;
import com.zalrelio.util.LifecycleUtilKt;

import java.net.SocketTimeoutException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import zalrelio.com.business.rest.RestCaller2;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import network.HttpResponseException;

@EBean(scope = EBean.Scope.Singleton)
public class CouponManager implements QueueExecutionManager<CouponQueueWorker> {
    private final Gson mGson = new Gson();
    /**
     * A copy-on-write set lets notification loops iterate while callbacks are added or removed,
     * without a ConcurrentModificationException.
     */
    private final Set<QueueNotification> mCallbacks = new CopyOnWriteArraySet<>();

    @Bean
    protected KQueue<CouponQueueWorker> mQueue;
    @RootContext
    protected Context mContext;
    @Bean
    protected CouponCache mCache;
    @Bean
    protected CouponWallet mWallet;
    @Bean
    protected RestCaller2 mRestCaller;
    @Bean
    protected AccountData mAccountData;
    @Bean
    protected CouponErrorHandler mCouponErrorHandler;

    /**
     * Only onStartProcessing and onStopProcessing write this flag.
     */
    private boolean mIsProcessing;
    private final static String TAG = CouponManager.class.getName();

    private void doNotify(Action1<QueueNotification> action) {

        // Posting to the main looper runs callbacks on the UI thread even when the queue reports
        // from another thread. Callbacks that isReadyForInvocation rejects are skipped for this
        // notification.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (QueueNotification callback : mCallbacks) {
                if (LifecycleUtilKt.isReadyForInvocation(callback)) {
                    action.doIt(callback);
                }
            }
        });
    }

    private void onLockUI() {
        Log.i(TAG, "onLockUI()");
        doNotify(QueueNotification::lockUi);
    }

    private void onUnLockUI() {
        Log.i(TAG, "onUnLockUI()");
        doNotify(QueueNotification::unlockUi);
    }

    public void addExecutor(CouponQueueWorker executor, boolean execute) {
        // The worker is told it was enqueued, and given the cache and wallet, before it joins the
        // queue.
        executor.onExecutorEnqueued(mCache, mWallet);

        // lockUi is asked again in executeExecutor. A lock here is matched by an unlock only if
        // the answer for this wallet stays the same.
        if (executor.lockUi(mWallet)) {
            onLockUI();
        }

        mQueue.add(executor);

        // With execute false, the worker waits in the queue until something starts the queue.
        if (execute) {
            mQueue.workOnCartQueue();
        }
    }

    synchronized public void addNotificationCallback(QueueNotification callback) {
        mCallbacks.add(callback);
    }

    /**
     * Installs the queue optimiser and registers this manager as the queue callback.
     */
    @AfterInject
    protected void afterInject() {
        mQueue.setQueueOptimizer(new CouponQueueOptimiser());
        mQueue.setCallback(this);
    }

    public boolean isProcessing() {
        return mIsProcessing;
    }

    @Override
    public void onStartProcessing() {
        mIsProcessing = true;
        Log.i(TAG, "onStartProcessing()");
        doNotify(QueueNotification::onStartProcessing);
    }

    @Override
    public void onStopProcessing() {
        mIsProcessing = false;
        Log.i(TAG, "onStopProcessing()");
        doNotify(QueueNotification::onStopProcessing);
    }

    synchronized public void removeNotificationCallback(QueueNotification callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void executeExecutor(CouponQueueWorker executor) {
        try {
            // Both catch branches abort the worker against the cache and pass the error to the
            // error handler. Only the general branch logs the error.
            executor.execute(mContext, mAccountData.getCidaasUserId(), mGson, mWallet, mRestCaller);
        } catch (HttpResponseException | SocketTimeoutException e) {
            executor.onExecutorAborted(mCache);
            mCouponErrorHandler.handle(e, executor);
        } catch (Exception e) {
            Log.e(TAG, "executeExecutor: ", e);
            executor.onExecutorAborted(mCache);
            mCouponErrorHandler.handle(e, executor);
        }

        // Runs after success or after any caught exception, so a UI locked in addExecutor is
        // unlocked in both cases.
        if (executor.lockUi(mWallet)) {
            onUnLockUI();
        }
    }

}
