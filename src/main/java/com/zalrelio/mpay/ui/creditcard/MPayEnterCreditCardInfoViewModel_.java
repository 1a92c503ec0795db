/*
 * Extends the credit card entry view model. Its factories build a new instance on each call and
 * fill the repository field from the given context. Both constructors run init_ before returning,
 * and rebind swaps the context and fetches the repository again. The root fragment is stored, but
 * init_ does not use it.
 */
package com.zalrelio.mpay.ui.creditcard;

import android.content.Context;

import com.zalrelio.mpay.networking.MPayRepository_;

public final class MPayEnterCreditCardInfoViewModel_
    extends MPayEnterCreditCardInfoViewModel
{

    private Context context_;
    private Object rootFragment_;

    private MPayEnterCreditCardInfoViewModel_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayEnterCreditCardInfoViewModel_ getInstance_(Context context) {
        return new MPayEnterCreditCardInfoViewModel_(context);
    }

    public static MPayEnterCreditCardInfoViewModel_ getInstance_(Context context, Object rootFragment) {
        return new MPayEnterCreditCardInfoViewModel_(context, rootFragment);
    }

    private MPayEnterCreditCardInfoViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        mPayRepository = MPayRepository_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
