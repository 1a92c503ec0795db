/*
 * Builds a customer info provider backed by a facade obtained for the given context; each
 * getInstance_ call returns a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

import com.zalrelio.mss.facade.MSSFacade_;

public final class MSSCustomerInfoProvider_
    extends MSSCustomerInfoProvider
{

    private Context context_;
    private Object rootFragment_;

    private MSSCustomerInfoProvider_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * rootFragment_ stays null with the one-argument factory.
     */
    public static MSSCustomerInfoProvider_ getInstance_(Context context) {
        return new MSSCustomerInfoProvider_(context);
    }

    /**
     * Swaps the context and fetches a facade for it again, keeping rootFragment_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSCustomerInfoProvider_ getInstance_(Context context, Object rootFragment) {
        return new MSSCustomerInfoProvider_(context, rootFragment);
    }

    private MSSCustomerInfoProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        mssFacade = MSSFacade_.getInstance_(context_);
    }

}
