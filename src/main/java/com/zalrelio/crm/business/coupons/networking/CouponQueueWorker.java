package com.zalrelio.crm.business.coupons.networking;

import android.content.Context;

import com.google.gson.Gson;
import com.zalrelio.crm.business.coupons.helper.CouponCache;
import com.zalrelio.crm.business.coupons.helper.CouponWallet;

import zalrelio.com.business.rest.RestCaller2;

/**
 * A queued coupon task; execute runs on the queue worker thread and may throw to signal failure.
 */
public interface CouponQueueWorker {

    /**
     * this method will get called to execute the current worker.
     *
     * @throws Exception whenever the worker fails
     */
    void execute(Context context, String urlTag, Gson gson, CouponWallet cache, RestCaller2 api) throws Exception;

    /**
     * whether this worker should lock the ui during execution
     *
     * @return true for this worker needs the ui to be immutable during runtime, false if there are no actions that
     * might potentially disturb normal ui interaction patterns
     */
    boolean lockUi(CouponWallet wallet);

    /**
     * notification for a aborted worker
     *
     * @param cache the cache instance to which the worker belongs
     */
    void onExecutorAborted(CouponCache cache);

    /**
     * notification for an enqueued worker
     *
     * @param cache  the cache instance to which the worker belongs
     * @param wallet the wallet instance to which the worker belongs
     */
    void onExecutorEnqueued(CouponCache cache, CouponWallet wallet);
}
