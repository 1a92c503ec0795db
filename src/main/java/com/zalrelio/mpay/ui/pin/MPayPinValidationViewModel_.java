/*
 * Builds a new PIN validation view model on every getInstance_ call and fills its repository,
 * payment-status view model, PIN cache and feature manager from their factories. Because the PIN
 * cache factory returns one shared instance, each new view model points at the same cache. rebind
 * swaps the stored context and reruns init_, which replaces all four dependencies.
 */
package com.zalrelio.mpay.ui.pin;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mpay.networking.MPayRepository_;
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_;

public final class MPayPinValidationViewModel_
    extends MPayPinValidationViewModel
{

    private Context context_;
    /**
     * Stored when given, but init_ passes only the context to each factory.
     */
    private Object rootFragment_;

    private MPayPinValidationViewModel_(Context context) {
        context_ = context;
        init_();
    }

    private MPayPinValidationViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MPayPinValidationViewModel_ getInstance_(Context context) {
        return new MPayPinValidationViewModel_(context);
    }

    public static MPayPinValidationViewModel_ getInstance_(Context context, Object rootFragment) {
        return new MPayPinValidationViewModel_(context, rootFragment);
    }

    private void init_() {
        repository = MPayRepository_.getInstance_(context_);
        mPayPaymentStatusViewModel = MPayPaymentStatusViewModel_.getInstance_(context_);
        mPayPinCache = MPayPinCache_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
