/*
 * Creates queues bound to a context and an optional root object; every constructor and rebind
 * stores its arguments, then attaches a new watcher and calls init to start the worker and the
 * five-second poll.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

public final class KQueue_<T> extends KQueue<T> {
    private Context context_;
    private Object rootFragment_;

    private KQueue_(Context context) {
        this.context_ = context;
        this.init_();
    }

    public static <T>KQueue_<T> getInstance_(Context context) {
        return new KQueue_<>(context);
    }

    private void init_() {
        // Assigned before init, because the scheduled poll calls workOnCartQueue, which uses the
        // watcher.
        this.mWatcher = QueueProcessingWatcher_.getInstance_(this.context_, this.rootFragment_);
        this.init();
    }

    public void rebind(Context context) {
        this.context_ = context;
        this.init_();
    }

    public static <T>KQueue_<T> getInstance_(Context context, Object rootFragment) {
        return new KQueue_<>(context, rootFragment);
    }

    private KQueue_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        this.init_();
    }
}
