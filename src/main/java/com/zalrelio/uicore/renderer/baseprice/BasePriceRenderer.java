/*
 * Shows the product's formatted base price in the view's base-price text, or hides that text when
 * there is none. It also hides the text for bonus buys that have a loyalty price.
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
 * Renders the formatted base price of a product.
 */
@EBean
public class BasePriceRenderer implements ViewRenderer<BasePriceRendererView, Product> {

    @RootContext
    protected Context mContext;

    @Override
    public boolean matches(final Product product) {
        // A blank or missing base price counts as no match, so render sets the text to GONE.
        return product != null && StringUtils.isNotBlank(product.getFormattedBasePrice());
    }

    @Override
    public void render(BasePriceRendererView view, Product dto) {
        // A null product takes the GONE branch, and the later check guards dto, so null never gets
        // dereferenced.
        if (matches(dto)) {
            view.getBasePriceView().setVisibility(View.VISIBLE);
            view.getBasePriceView().setText(dto.getFormattedBasePrice());
        } else {
            view.getBasePriceView().setVisibility(View.GONE);
        }

        // Bonus-buy products with a loyalty price hide the base price.
        if (dto != null && dto.getBonusbuy() != null && dto.getBonusbuy() && StringUtils.isNotBlank(dto.getLoyaltyFormattedPrice())) {
            // Comes after the match check, so it overrides the VISIBLE set above even when a base
            // price exists.
            view.getBasePriceView().setVisibility(View.GONE);
        }
    }
}
