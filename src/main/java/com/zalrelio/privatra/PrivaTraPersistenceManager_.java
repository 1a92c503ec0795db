/*
 * Subclasses PrivaTraPersistenceManager. init_ injects nothing, so the constructors and rebind
 * only store the Context and, in the two-argument form, the owning fragment. Each getInstance_
 * call returns a new object.
 */
package com.zalrelio.privatra;

import android.content.Context;

public final class PrivaTraPersistenceManager_
    extends PrivaTraPersistenceManager
{

    private Context appContext_;
    private Object rootFragment_;

    private PrivaTraPersistenceManager_(Context context) {
        appContext_ = context;
        init_();
    }

    public static PrivaTraPersistenceManager_ getInstance_(Context context) {
        return new PrivaTraPersistenceManager_(context);
    }

    public void rebind(Context context) {
        appContext_ = context;
        init_();
    }

    /**
     * PrivatraIncreaseAttentionDialog_ calls this overload and passes itself as the root fragment.
     */
    public static PrivaTraPersistenceManager_ getInstance_(Context context, Object rootFragment) {
        return new PrivaTraPersistenceManager_(context, rootFragment);
    }

    private void init_() {
    }

    private PrivaTraPersistenceManager_(Context context, Object rootFragment) {
        appContext_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
