/*
 * Provides one process-wide SMPService_ built on the application context, and sets up the
 * inherited coroutineRestCaller and factory fields through init_ right after construction. Both
 * constructors are private, so getInstance_ is the only way to obtain it.
 */
package com.zalrelio.crm.business.smp.networking;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

public final class SMPService_
    extends SMPService {

    private static SMPService_ instance_;

    private android.content.Context context_;
    private Object rootFragment_;

    private SMPService_(android.content.Context context) {
        context_ = context;
    }

    private SMPService_(android.content.Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Creates the instance lazily on the first call; later calls return that same object and
     * ignore their context argument.
     */
    public static SMPService_ getInstance_(android.content.Context context) {
        if (instance_ == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SMPService_(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // On the getInstance_ path rootFragment_ is still null here, because that path uses the
        // one-argument constructor.
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
        factory = RestApiFactory_.getInstance_(context_);
    }

}
