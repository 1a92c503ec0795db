/*
 * Subclass of MSSTermsAndConditionsManager that sets its context and persistence manager from a
 * Context. Each getInstance_ call builds a new object; rebind swaps the context and repeats init_,
 * which fetches the persistence manager again for the new context.
 */
package com.zalrelio.mss.ui.entry;

import android.content.Context;

import com.zalrelio.mss.data.MSSPersistenceManager_;

public final class MSSTermsAndConditionsManager_
    extends MSSTermsAndConditionsManager
{

    private Context context_;
    private Object rootFragment_;

    private MSSTermsAndConditionsManager_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSTermsAndConditionsManager_ getInstance_(Context context) {
        return new MSSTermsAndConditionsManager_(context);
    }

    private void init_() {
        mssPersistenceManager = MSSPersistenceManager_.getInstance_(context_);
        // After init_, the private copy and the inherited context field refer to the same Context.
        context = context_;
    }

    /**
     * Replaces the context and redoes all of init_, so the persistence manager is fetched again
     * for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSTermsAndConditionsManager_ getInstance_(Context context, Object rootFragment) {
        return new MSSTermsAndConditionsManager_(context, rootFragment);
    }

    private MSSTermsAndConditionsManager_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
        init_();
    }

}
