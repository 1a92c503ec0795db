/*
 * Extends MPayPersistenceManager with static getInstance_ factories that store a Context and an
 * optional root fragment object and then run the init_ hook, which here does nothing; rebind swaps
 * the Context and reruns the hook.
 */
package com.zalrelio.mpay.data;

import android.content.Context;

// @formatter:off
public final class MPayPersistenceManager_
    extends MPayPersistenceManager
{

    private Context context;
    private Object rootFragment;

    private MPayPersistenceManager_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Each call constructs a fresh instance, so nothing is cached or shared between callers.
     */
    public static MPayPersistenceManager_ getInstance_(Context context) {
        return new MPayPersistenceManager_(context);
    }

    public static MPayPersistenceManager_ getInstance_(Context context, Object rootFragment) {
        return new MPayPersistenceManager_(context, rootFragment);
    }

    private MPayPersistenceManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    private void init_() {
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
