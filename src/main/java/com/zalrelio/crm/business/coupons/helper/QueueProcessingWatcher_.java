/*
 * Creates watchers that record a context and an optional root object; the one-argument factory
 * leaves the root null.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

public final class QueueProcessingWatcher_ extends QueueProcessingWatcher {
    private Context context_;
    private Object rootFragment_;

    private QueueProcessingWatcher_(Context context) {
        this.context_ = context;
        this.init_();
    }

    public static QueueProcessingWatcher_ getInstance_(Context context) {
        return new QueueProcessingWatcher_(context);
    }

    /**
     * Does nothing, so constructing or rebinding a watcher only records its arguments and leaves
     * the processing flag and count untouched.
     */
    private void init_() {
    }

    public void rebind(Context context) {
        this.context_ = context;
        this.init_();
    }

    public static QueueProcessingWatcher_ getInstance_(Context context, Object rootFragment) {
        return new QueueProcessingWatcher_(context, rootFragment);
    }

    private QueueProcessingWatcher_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        this.init_();
    }
}
