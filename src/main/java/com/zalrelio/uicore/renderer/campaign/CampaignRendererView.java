/*
 * Gives the campaign renderer the image view that holds the logo.
 */
package com.zalrelio.uicore.renderer.campaign;

import android.widget.ImageView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface CampaignRendererView extends ProductRenderView {

    ImageView getCampaignLogo();
}
