/*
 * Shows or hides a product's campaign logo. matches accepts a non-null product whose campaign logo
 * list has at least one entry. For a match, render makes the logo view visible, builds an image
 * URL from the first logo and loads it through the injected image loader; otherwise it hides the
 * view.
 */
package com.zalrelio.uicore.renderer.campaign;

import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.uicore.util.ImageLoader;

import zalrelio.com.business.data.image.MyraRequestBuilder;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class CampaignRenderer implements ViewRenderer<CampaignRendererView, Product> {

    @Bean
    protected ImageLoader mImageLoader;

    @Override
    public boolean matches(Product value) {
        // A size of zero counts the same as a null list, so an empty logo list never matches.
        return value != null && value.getCampaignLogos() != null && value.getCampaignLogos().size() >= 1;
    }

    @Override
    public void render(CampaignRendererView view, Product value) {
        if (matches(value)) {
            view.getCampaignLogo().setVisibility(View.VISIBLE);
            // Only the first logo is used, and any further entries are ignored.
            String imageUrl = MyraRequestBuilder.builder().build(value.getCampaignLogos().get(0));

            mImageLoader.loadImageUrlIntoImageView(imageUrl, view.getCampaignLogo());

        } else {
            // INVISIBLE rather than GONE keeps the logo's space in the layout.
            view.getCampaignLogo().setVisibility(View.INVISIBLE);
        }
    }

}
