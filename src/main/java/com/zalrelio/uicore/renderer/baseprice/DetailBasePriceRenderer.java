/*
 * Fills the base-price text with the regular base price, the loyalty base price, or both joined by
 * a slash. It hides the text for bonus buys that have no loyalty price.
 */
package com.zalrelio.uicore.renderer.baseprice;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Renders the base price together with the loyalty base price.
 */
@EBean
public class DetailBasePriceRenderer implements ViewRenderer<BasePriceRendererView, Product> {

    @RootContext
    protected Context mContext;

    @Override
    public boolean matches(final Product product) {
        // Any non-null product matches, even one with no base price at all.
        return product != null;
    }

    @Override
    public void render(BasePriceRendererView view, Product dto) {
        // For a null product the view is left untouched and keeps whatever visibility and text it
        // had.
        if (matches(dto)) {
            view.getBasePriceView().setVisibility(View.VISIBLE);

            //show whichever base prices are available
            if (StringUtils.isBlank(dto.getFormattedBasePrice())) {
                // If both base prices are blank, this branch still runs and shows the blank
                // loyalty value.
                view.getBasePriceView().setText(dto.getLoyaltyFormattedBasePrice());
            } else if (StringUtils.isBlank(dto.getLoyaltyFormattedBasePrice())) {
                view.getBasePriceView().setText(dto.getFormattedBasePrice());
            } else {
                // For example, base price "1,99 €/kg" and loyalty base price "1,49 €/kg" give
                // "1,99 €/kg / 1,49 €/kg".
                view.getBasePriceView().setText(dto.getFormattedBasePrice() + " / " + dto.getLoyaltyFormattedBasePrice());
            }
            //hide the base price for bonus buys without a loyalty price
            if (dto.getBonusbuy() != null && dto.getBonusbuy() && StringUtils.isBlank(dto.getLoyaltyFormattedPrice())) {
                // This is the opposite of BasePriceRenderer, which hides the text when a loyalty
                // price is present.
                view.getBasePriceView().setVisibility(View.GONE);
            }
        }
    }
}
