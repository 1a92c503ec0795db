/*
 * Builds a new DispatcherHelper_ on each getInstance_ call and stores the given Context. Because
 * init_ has no wiring, construction and rebind only record the context. HomeStoreChangeManager_
 * obtains its DispatcherHelper_ this way.
 */
package com.zalrelio.common.coroutine;

import android.content.Context;

public final class DispatcherHelper_
    extends DispatcherHelper
{

    private Context context_;
    private Object rootFragment_;

    private DispatcherHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static DispatcherHelper_ getInstance_(Context context) {
        return new DispatcherHelper_(context);
    }

    public static DispatcherHelper_ getInstance_(Context context, Object rootFragment) {
        return new DispatcherHelper_(context, rootFragment);
    }

    private DispatcherHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Only context_ changes here, and since init_ is empty, no inherited field is touched.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
