/*
 * Wraps LeafletViewModel with factory methods that build a new instance on each call, store the
 * given context and optional root fragment, then run init; rebind swaps the context later and
 * reruns init.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

public final class LeafletViewModel_
    extends LeafletViewModel
{

    private Context context;
    /**
     * Set only by the two-argument factory; rebind leaves it unchanged.
     */
    private Object rootFragment;

    private LeafletViewModel_(Context context) {
        this.context = context;
        init();
    }

    /**
     * Nothing is cached, so callers must keep the returned reference.
     */
    public static LeafletViewModel_ getInstance_(Context context) {
        return new LeafletViewModel_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init();
    }

    public static LeafletViewModel_ getInstance_(Context context, Object rootFragment) {
        return new LeafletViewModel_(context, rootFragment);
    }

    private LeafletViewModel_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init();
    }

    private void init() {
    }

}
