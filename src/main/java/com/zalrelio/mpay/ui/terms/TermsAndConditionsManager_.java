/*
 * Subclass of TermsAndConditionsManager that gives it its context and a persistence manager made
 * with the same context and root fragment. Each getInstance_ call returns a new object, and rebind
 * redoes that setup for a new context.
 */
package com.zalrelio.mpay.ui.terms;

import android.content.Context;

public final class TermsAndConditionsManager_
    extends TermsAndConditionsManager
{

    private Context context_;
    private Object rootFragment_;

    private TermsAndConditionsManager_(Context context) {
        context_ = context;
        init_();
    }

    public static TermsAndConditionsManager_ getInstance_(Context context) {
        return new TermsAndConditionsManager_(context);
    }

    public static TermsAndConditionsManager_ getInstance_(Context context, Object rootFragment) {
        return new TermsAndConditionsManager_(context, rootFragment);
    }

    private TermsAndConditionsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // A new persistence manager is made on every init_, so rebind swaps it for one tied to the
        // new context.
        persistenceManager = TermsAndConditionsPersistenceManager_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        // The root fragment stays as given at construction.
        context_ = context;
        init_();
    }

}
