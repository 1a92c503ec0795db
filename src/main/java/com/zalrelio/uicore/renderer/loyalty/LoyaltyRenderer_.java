/*
 * Factory subclass for LoyaltyRenderer. getInstance_ and rebind store the context and root
 * fragment, but nothing reads them because there is nothing to inject.
 */
package com.zalrelio.uicore.renderer.loyalty;

import android.content.Context;

public final class LoyaltyRenderer_
    extends LoyaltyRenderer
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyRenderer_ getInstance_(Context context) {
        return new LoyaltyRenderer_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyRenderer_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyRenderer_(context, rootFragment);
    }

    private LoyaltyRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Empty because LoyaltyRenderer declares no injected fields.
     */
    private void init_() {}

}
