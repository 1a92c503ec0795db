/*
 * Subclass of TermsAndConditionsPersistenceManager that holds the context and optional root
 * fragment it was built with. Each getInstance_ call returns a new object.
 */
package com.zalrelio.mpay.ui.terms;

import android.content.Context;

public final class TermsAndConditionsPersistenceManager_
    extends TermsAndConditionsPersistenceManager
{

    private Context context_;
    private Object rootFragment_;

    private TermsAndConditionsPersistenceManager_(Context context) {
        context_ = context;
        init_();
    }

    public static TermsAndConditionsPersistenceManager_ getInstance_(Context context) {
        return new TermsAndConditionsPersistenceManager_(context);
    }

    public static TermsAndConditionsPersistenceManager_ getInstance_(Context context, Object rootFragment) {
        return new TermsAndConditionsPersistenceManager_(context, rootFragment);
    }

    private TermsAndConditionsPersistenceManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Nothing to set up, so rebind only replaces the stored context.
     */
    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
