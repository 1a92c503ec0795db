/*
 * Builds a CampaignRenderer with its image loader filled in. Each static getInstance_ returns a
 * new instance. Every constructor and rebind stores the context and then calls init_, which
 * fetches an ImageLoader_ for that context and the root fragment.
 */
package com.zalrelio.uicore.renderer.campaign;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class CampaignRenderer_
    extends CampaignRenderer
{

    private Context context_;
    /**
     * Stays null when the one-argument factory is used, and rebind never changes it.
     */
    private Object rootFragment_;

    private CampaignRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static CampaignRenderer_ getInstance_(Context context) {
        return new CampaignRenderer_(context);
    }

    private void init_() {
        mImageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
    }

    /**
     * Replaces the context and fetches a new image loader, reusing the root fragment kept from
     * construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CampaignRenderer_ getInstance_(Context context, Object rootFragment) {
        return new CampaignRenderer_(context, rootFragment);
    }

    private CampaignRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
